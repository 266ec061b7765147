package unnamed

import androidx.constraintlayout.utils.widget.ImageFilterView
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels.CollageViewModel
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogDiscard
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground

/**
 * Performs one action of the background editing screen, chosen by type: 0 returns the fragment's
 * source, 1 leaves the screen, and any other value renders the background image to a bitmap.
 */
class EditBackgroundActions(
    @JvmField val fragment: FragmentEditBackground,
    @JvmField val type: Int
) : Action {
    override fun perform(): Any {
        when (type) {
            0 -> return SourceWrapper(fragment.source())
            1 -> {
                // The discard dialog is prepared but not shown; the screen is left directly.
                DialogDiscard().callback = DiscardCallback(13, fragment)
                fragment
                    .viewModels
                    .backgroundViewModel()
                ViewUtils.navigateUp(fragment, R.id.fragmentEditBackground)
            }
            else -> {
                val height = (fragment.binding as EditBackgroundBinding)
                    .backgroundImage
                    .height
                val width = (fragment.binding as EditBackgroundBinding)
                    .backgroundImage
                    .width
                // A view that has not been laid out reports zero size, and no bitmap can be made
                // from it. That case is reported and the screen is left instead of rendering.
                if (height > 0 && width > 0) {
                    // The progress dialog is shown before rendering starts and is passed to the
                    // result callback so it can be dismissed there.
                    val progress = DialogProgress().apply {
                        callback = ProgressCallback(13, fragment)
                        showDialog(
                            fragment
                                .childFragmentManager,
                            "dialog_progress"
                        )
                    }
                    val model: CollageViewModel = fragment
                        .viewModels
                        .collageViewModel()
                    val image: ImageFilterView = (fragment.binding as EditBackgroundBinding)
                        .backgroundImage
                    model.createBitmapFromView(image)
                    // Using the view lifecycle owner stops delivery of the bitmap once the
                    // fragment's view is destroyed.
                    model.bitmapLiveData.observe(
                        fragment.viewLifecycleOwner,
                        ObserverAdapter(8, BitmapResultCallback(5, model, fragment, progress))
                    )
                } else {
                    ErrorReporter.report(
                        "fragmentEditBackground: onDoneClick",
                        IllegalArgumentException(
                            "Attempt to create bitmap: height ($height)" +
                                    " & width ($width) must be > 0"
                        )
                    )
                    ViewUtils.showToast(
                        fragment,
                        R.string.something_went_wrong_try_again_later
                    )
                    ViewUtils.navigateUp(fragment, R.id.fragmentEditBackground)
                }
            }
        }
        // Every branch except 0 returns Unit.
        return Unit
    }
}
