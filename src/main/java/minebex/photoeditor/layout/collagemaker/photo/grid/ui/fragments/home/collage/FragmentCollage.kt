/*
 * Hosts the collage editing screen: once the frame has been measured, it renders the chosen
 * template over the selected gallery images, and its toolbar and tool buttons lead to the layout,
 * filter, draw, text and sticker screens. State moves between screens through
 * dependencies.collageData. captureCollage snapshots the frame into originalDrawable and
 * editedDrawable, and the back button clears editedDrawable. Saving sets the frame background to
 * the edited drawable, capturing the frame first if there is none, and hands it to
 * collageViewModel.saveCollageOnDisk. A progress dialog closes once saveState emits a non-null
 * result.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.collage

import analytics.EventLogger
import android.os.Bundle
import android.os.TransactionTooLargeException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import databinding.FragmentCollageBinding
import dev.dalrivia.pegasuscollage.models.TemplateItem
import extensions.setOnMenuItemClick
import extensions.setOnNavigationClick
import extensions.setOnSingleClick
import helpers.CollageHelper
import imaging.BitmapUtils
import locales.LocaleHelper
import org.slf4j.helpers.f_2
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.admob.keys.InterAdKey
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.dialogs.DialogProgress
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld
import renderer.CollageTemplateRenderer

class FragmentCollage : BaseFragmentOld<FragmentCollageBinding>() {
    /**
     * Created on first use because requireContext() only works once the fragment is attached.
     */
    private val collageRenderer by lazy { CollageTemplateRenderer(requireContext()) }
    private val collageHelper by lazy { CollageHelper() }
    var collageSaved = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = inflateLayout(R.layout.fragment_collage, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logScreen("COLLAGE_EDIT_SCREEN")
        // A set f_2.d is cleared before navigating, so each time the flag is set the jump to the
        // layout screen happens once.
        if (f_2.d) {
            f_2.d = false
            navigateToCollageLayout()
        }
        binding!!.apply {
            // Emptied before the template is added, so the frame holds only the collage rendered
            // by the listener below.
            flImageCollage.removeAllViews()
            // The renderer needs the frame's width and height, which stay zero until the first
            // layout pass. The listener removes itself, so the template loads once per view.
            flImageCollage.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding?.flImageCollage?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    // Nothing is rendered when no template has been chosen.
                    dependencies.collageData.template?.let { loadTemplate(it) }
                }
            })
        }
        dependencies.interstitialAds.load(InterAdKey.SAVE_NON_AI, null)
        binding!!.apply {
            toolbarCollage.setOnNavigationClick {
                // Clearing the edited drawable makes a later save capture the frame again instead
                // of reusing a stored drawable.
                dependencies.collageData.editedDrawable = null
                findNavController().navigateUp()
            }
            toolbarCollage.setOnMenuItemClick { saveCollage() }
            // Each tool button passes a 500 ms window to setOnSingleClick. All but the layout
            // button navigate from fragmentCollage with their own action id.
            tvLayoutCollage.setOnSingleClick(500L) { navigateToCollageLayout() }
            tvFiltersCollage.setOnSingleClick(500L) { FragmentUtils.navigateTo(R.id.fragmentCollage, R.id.action_fragmentCollage_to_fragmentCollageFilters, this@FragmentCollage) }
            tvDrawCollage.setOnSingleClick(500L) { FragmentUtils.navigateTo(R.id.fragmentCollage, R.id.action_fragmentCollage_to_fragmentCollageDraw, this@FragmentCollage) }
            tvTextCollage.setOnSingleClick(500L) { FragmentUtils.navigateTo(R.id.fragmentCollage, R.id.action_fragmentCollage_to_fragmentCollageText, this@FragmentCollage) }
            tvStickerCollage.setOnSingleClick(500L) { FragmentUtils.navigateTo(R.id.fragmentCollage, R.id.action_fragmentCollage_to_fragmentCollageSticker, this@FragmentCollage) }
        }
    }

    /**
     * Resets the layout screen to its first tab and marks the collage as changed before
     * navigating. It is also called from onViewCreated when f_2.d is set.
     */
    fun navigateToCollageLayout() {
        dependencies.collageData.apply {
            layoutTabIndex = 0
            hasChanges = true
        }
        FragmentUtils.navigateTo(R.id.fragmentCollage, R.id.action_fragmentCollage_to_fragmentCollageLayout, this@FragmentCollage)
    }

    /**
     * Draws the frame's current contents into a bitmap and stores the same drawable as both
     * originalDrawable and editedDrawable. The frame must already be laid out with a non-zero
     * size.
     */
    fun captureCollage() {
        dependencies.collageData.apply {
            hasChanges = true
            val bitmap = BitmapUtils.viewToBitmap(binding!!.flImageCollage)
            originalDrawable = BitmapUtils.bitmapToDrawable(appContext, bitmap).also { editedDrawable = it }
        }
    }

    /**
     * Passes a copy of the selected images and the measured frame size to the renderer. The
     * callback adds the result filling the frame (-1 is MATCH_PARENT) and uses binding?. so it
     * adds nothing if the view is gone by then.
     */
    fun loadTemplate(item: TemplateItem) {
        collageRenderer.createCollage(
            dependencies.gallerySelection.images.toList(),
            binding!!.flImageCollage.width,
            binding!!.flImageCollage.height,
            item
        ) { collageView ->
            binding?.flImageCollage?.addView(collageView, FrameLayout.LayoutParams(-1, -1))
        }
    }

    fun saveCollage() {
        // The whole save does nothing while the fragment is not attached.
        if (isAdded) {
            val height = binding!!.flImageCollage.height
            val width = binding!!.flImageCollage.width
            // A frame with zero width or height cannot become a bitmap, so the error is logged, a
            // toast is shown and the screen is left.
            if (height <= 0 || width <= 0) {
                EventLogger.logException(
                    "FragmentCollage: onDoneClick",
                    IllegalArgumentException("Attempt to create bitmap: height ($height) & width ($width) must be > 0")
                )
                FragmentUtils.showToast(this@FragmentCollage, R.string.something_went_wrong_try_again_later)
                FragmentUtils.navigateBack(this@FragmentCollage, R.id.fragmentCollage)
                return
            }
            // Set once a save result is accepted. Cancelling the progress dialog before that
            // leaves the screen; after it, the cancel only closes the dialog.
            var collageState = false
            val progress = DialogProgress()
            progress.onCancelled = {
                if (!collageState) FragmentUtils.navigateBack(this@FragmentCollage, R.id.fragmentCollage)
            }
            try {
                // A failure to show the dialog is only logged, and saving goes on without it.
                progress.showDialog(childFragmentManager, "dialog_progress")
            } catch (e: Exception) {
                Log.e("TAG_MyTag", "saveImage: ", e)
            }
            // Locale tags taken at the start of the save, e.g. "en-US". A result is accepted only
            // if the tags are the same when it arrives.
            val appLanguage = LocaleHelper.applicationLocales().toLanguageTags()
            try {
                val viewModel = collageViewModel
                val drawable = dependencies.collageData.editedDrawable
                // With no edited drawable yet, the frame is captured first so there is something
                // to save.
                if (drawable == null) {
                    captureCollage()
                    binding!!.flImageCollage.background = dependencies.collageData.editedDrawable
                    viewModel.saveCollageOnDisk(binding!!.flImageCollage.background)
                    viewModel.saveState.observe(viewLifecycleOwner) { result ->
                        // Only finish when the app language did not change while saving
                        if (result != null && LocaleHelper.applicationLocales().toLanguageTags() == appLanguage) {
                            collageState = true
                            if (progress.isAdded) progress.dismiss()
                        }
                    }
                    // Returns so the observer below is not registered a second time for this save.
                    return
                }
                binding!!.flImageCollage.background = drawable
                viewModel.saveCollageOnDisk(binding!!.flImageCollage.background)
                viewModel.saveState.observe(viewLifecycleOwner) { result ->
                    // Only finish when the app language did not change while saving
                    if (result != null && LocaleHelper.applicationLocales().toLanguageTags() == appLanguage) {
                        collageState = true
                        if (progress.isAdded) progress.dismiss()
                    }
                }
            } catch (e: TransactionTooLargeException) {
                // Only logged, and collageState stays false, so cancelling the dialog afterwards
                // still leaves the screen.
                EventLogger.logException("FragmentCollage: onDoneClick", e)
            }
        }
    }
}
