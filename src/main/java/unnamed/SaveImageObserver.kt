/*
 * The AI tools' result screens follow the save pipeline (StorageViewModel.saveImageLiveData)
 * with this observer (SaveImageObserver / EnhanceResultObserver case 2): saving shows the progress
 * dialog; success opens the share screen on the saved picture, with the tool as its source
 * (8 cartoon, 7 colour pop, 6 enhancer: where the share screen's back leads); an error is told.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgressSafe

class SaveImageObserver(
    private val fragment: Fragment,
    private val destId: Int,
    private val source: Int,
    private val progressDialog: Lazy<DialogProgressSafe>
) : Observer<Any> {
    override fun onChanged(value: Any) {
        val dialog = progressDialog.value
        if (value == SavingState) {
            if (!dialog.isAdded) dialog.show(fragment.childFragmentManager, "DialogProgressSafe")
            return
        }
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
        when (value) {
            is SuccessState -> FragmentUtils.navigateTo(fragment, destId, R.id.action_global_fragmentShare, ShareArgs(value.path, source).toBundle())
            is ErrorState -> fragment.view?.let { Snackbar.make(it, value.message, Snackbar.LENGTH_LONG).show() }
        }
    }
}
