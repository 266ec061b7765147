/*
 * Shows one photo for editing with a horizontal row of seven tools beneath it, and saves the
 * edited result. A drawable kept in permissionHelper's state takes priority over the file path
 * from the navigation arguments; saveImage stores such a drawable on its first save, so later
 * visits show that capture. Saving snapshots the image view into a bitmap, hands it to
 * viewModel.saveBitmap and observes saveResult with a SaveCallback whose last argument, 0 or 1,
 * records which of the two save paths ran. Tearing down the view clears the items in
 * permissionHelper's cache.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.edit

import adapters.CollageLayoutAdapter
import analytics.EventLogger
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.navArgs
import bitmaps.captureBitmap
import bitmaps.toDrawable
import callbacks.DialogProgressListener
import imaging.loadImage
import kotlin.jvm.internal.Ref
import listeners.AdapterItemClickListener
import models.EditItemProvider
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.FragmentEditBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.databinding.RecyclerViewHorizontalEditBinding
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.recyclerView.RecyclerViewItemEdit
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.navigateTo
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.showToast
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld
import resources.ResourceProvider
import views.debounceClick
import views.debounceNav
import java.io.File

class FragmentEdit : BaseFragmentOld<FragmentEditBinding>() {

    lateinit var adapterEdit: CollageLayoutAdapter
    var isProcessing = false
    var cachedBitmap: Bitmap? = null

    /**
     * Lazy, so requireContext() runs only on first use, after the fragment is attached; calling it
     * while still detached throws IllegalStateException.
     */
    private val resourceProvider = lazy { ResourceProvider(requireContext()) }
    /**
     * Read from the fragment's arguments; only imagePath is used, and it is treated as a file
     * path.
     */
    private val editViewModel by navArgs<EditFragmentViewModel>()
    private val editItemProvider = lazy { EditItemProvider() }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflateView(R.layout.fragment_edit, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logScreen("EDIT_PHOTO_SCREEN")
        val mineBexState = permissionHelper
        val preBackGround = mineBexState.state().drawable
        // Non-null once saveImage has stored a captured drawable, so the screen shows that capture
        // instead of reloading the file.
        if (preBackGround != null) {
            binding.sivImageEdit.setImageDrawable(preBackGround)
        } else {
            val selectedImgUri = editViewModel.imagePath
            val file = File(selectedImgUri)
            // File.length() returns 0 for a missing file, so a bad path falls through to the
            // direct load below.
            val fileSize = file.length()
            // Large files go through the image loader instead of being loaded directly
            if (fileSize >= 3485760L) {
                binding.progressBarEdit.visibility = View.VISIBLE
                mineBexState.imageLoader().load(selectedImgUri)
                // Observed with viewLifecycleOwner, so the observer is dropped when this view is
                // destroyed and cannot touch a stale binding.
                mineBexState.imageLoader().loadResult.observe(
                    viewLifecycleOwner, EditClickListener(this, 2)
                )
            } else {
                binding.sivImageEdit.loadImage(selectedImgUri)
            }
        }
        val verticalItemBinding = RecyclerViewHorizontalEditBinding.inflate(
            layoutInflater, binding.layoutEdit, false
        ).apply { root.id = View.generateViewId() }

        adapterEdit = CollageLayoutAdapter(
            editItemProvider.value, AdapterItemClickListener(20, this)
        )
        verticalItemBinding.rvHorizontalEdit.apply {
            adapter = adapterEdit
            // No item animator, so list updates appear without change animations.
            itemAnimator = null
        }
        val resourceContext = resourceProvider.value.context
        // Ids run 0 to 6 in the same order as the items are shown.
        adapterEdit.submitList(
            listOf(
                RecyclerViewItemEdit(
                    0,
                    R.drawable.ic_edit_crop,
                    resourceContext.getString(R.string.crop),
                    viewType = "iconOnly"
                ),
                RecyclerViewItemEdit(
                    1,
                    R.drawable.ic_edit_effects,
                    resourceContext.getString(R.string.effects),
                    viewType = "iconOnly"
                ),
                RecyclerViewItemEdit(
                    2,
                    R.drawable.ic_edit_adjust,
                    resourceContext.getString(R.string.adjust),
                    viewType = "iconOnly"
                ),
                RecyclerViewItemEdit(
                    3,
                    R.drawable.ic_edit_sticker,
                    resourceContext.getString(R.string.stickers),
                    viewType = "iconOnly"
                ),
                RecyclerViewItemEdit(
                    4,
                    R.drawable.ic_edit_text,
                    resourceContext.getString(R.string.text),
                    viewType = "iconOnly"
                ),
                RecyclerViewItemEdit(
                    5,
                    R.drawable.ic_edit_draw,
                    resourceContext.getString(R.string.draw),
                    viewType = "iconOnly"
                ),
                RecyclerViewItemEdit(
                    6,
                    R.drawable.ic_edit_background,
                    resourceContext.getString(R.string.background),
                    viewType = "iconOnly"
                )
            )
        )

        binding.frameEditTools.apply {
            // Clears whatever the container already holds so only this tool row is shown.
            removeAllViews()
            addView(verticalItemBinding.root)
        }
        mineBexState.adManager().show(InterAdKey.SAVE_NON_AI, null)
        // Tapping the toolbar's action runs saveImage, while navigation goes to EditClickListener
        // with code 0; both are debounced so rapid taps do not fire twice.
        binding.toolbarEdit.debounceClick({ saveImage() })
        binding.toolbarEdit.debounceNav(EditClickListener(this, 0))
    }

    fun saveImage() {
        val state = permissionHelper
        var shownDialog: DialogProgress? = null
        try {
            // binding and childFragmentManager need an attached fragment, so the method returns
            // early when it is detached.
            if (!isAdded) return
            val backHeight = binding.sivImageEdit.height
            val backWidth = binding.sivImageEdit.width

            // A view that has not been laid out yet has zero size, and a bitmap cannot be created
            // from it; the error is logged and the user is sent to fragmentEdit.
            if (backHeight <= 0 || backWidth <= 0) {
                val errorMsg =
                    "Attempt to create bitmap: height ($backHeight) & width ($backWidth) must be > 0"
                EventLogger.logError("FragmentEdit: onDoneClick", IllegalArgumentException(errorMsg))
                showToast(R.string.something_went_wrong_try_again_later)
                navigateTo(R.id.fragmentEdit)
                return
            }
            // The same BooleanRef is handed to both the dialog listener and the SaveCallback, so a
            // flag set by one is seen by the other.
            val isBackGround = Ref.BooleanRef()
            val dialogProgress = DialogProgress().apply {
                listener = DialogProgressListener(
                    this@FragmentEdit,
                    isBackGround
                )
            }
            dialogProgress.show(childFragmentManager, "dialog_progress")
            // Kept outside the try block's locals so the catch can dismiss a dialog that was
            // already shown.
            shownDialog = dialogProgress
            val language = AppCompatDelegate.getApplicationLocales().toLanguageTags()
            val collageViewModel = viewModel
            val drawable = state.state().drawable
            // If a drawable is already stored, the view is captured as is and saved with a null
            // first argument, with mode 0.
            if (drawable != null) {
                binding.sivImageEdit.background = drawable
                collageViewModel.saveBitmap(
                    null, binding.sivImageEdit.captureBitmap()
                )
                collageViewModel.saveResult.observe(
                    viewLifecycleOwner,
                    SaveCallback(isBackGround, this, language, dialogProgress, 0)
                )
                return
            }
            // On the first save, the capture becomes the stored drawable and the view's
            // background, and that background is what gets saved, with mode 1.
            state.state().isSaving = true
            state.state().drawable = appContext.toDrawable(binding.sivImageEdit.captureBitmap()).also {
                binding.sivImageEdit.background = it
            }
            collageViewModel.saveBitmap(
                binding.sivImageEdit.background,
            )
            collageViewModel.saveResult.observe(
                viewLifecycleOwner,
                SaveCallback(isBackGround, this, language, dialogProgress, 1)
            )
        } catch (e: Exception) {
            // Exceptions are not rethrown here, so the caller never sees a failure.
            Log.e("TAG_MyTag", "saveImage: Exception", e)
            // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws
            // after the state has been saved.
            shownDialog?.dismissAllowingStateLoss()
            showToast(R.string.something_went_wrong_try_again_later)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached items are cleared whenever the view goes, so they do not outlive this screen.
        permissionHelper.cache().items.clear()
    }
}
