/*
 * Shows the photo being edited over a chosen background and wires the background-picking screen.
 * onViewCreated reads the shared state from permissionHelper.editState(): it previews either
 * bitmap (a Drawable) or bitmapForegroundBitmap in two views, and if both are null it shows a
 * toast and pops back. It then styles the preview according to selectedType, which picks a color
 * or drawable from backColors, hides the opacity slider, or picks a bundled resource from a fixed
 * table. After that it attaches the pager, tabs, buttons, slider and touch listeners, and
 * onDestroyView clears isBackgroundEditing.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.edit

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.EditBackgroundBinding
import mediator.TabPagerMediator
import touch.TouchListener
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.recyclerView.EditBackground
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld
import tabconfig.TabConfigurator
import provider.BackgroundCategories
import pager.BackgroundPagerAdapter
import slider.ViewPagerListener
import click.DebouncedClickListener
import logging.EventLogger

class FragmentEditBackground : BaseFragmentOld<EditBackgroundBinding>() {

    /**
     * Created lazily on first access, which happens when the pager adapter is built in
     * onViewCreated; the same instance backs every page of that adapter.
     */
    val viewModel: BackgroundCategories by lazy {
        BackgroundCategories()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflateLayout(R.layout.fragment_edit_background, inflater, container)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the shared edit state stops reporting background editing once this
        // view is gone.
        permissionHelper.editState().isBackgroundEditing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logEvent("EDIT_PHOTO_BACKGROUND")
        with(permissionHelper.editState()) {
            if (bitmap != null) {
                // mutate() detaches this drawable's state from other users of the same resource,
                // and a new Drawable is built from that state. The one result is set on both
                // views. If constantState is null, the result is null and both views are cleared.
                val drawable = bitmap?.mutate()?.constantState?.newDrawable()
                binding.ifvImageEditBackground.setImageDrawable(drawable)
                binding.ivFrameBackgroundIcon.setImageDrawable(drawable)
            } else {
                bitmapForegroundBitmap?.let {
                    binding.ifvImageEditBackground.setImageBitmap(it)
                    binding.ivFrameBackgroundIcon.setImageBitmap(it)
                } ?: run {
                    // The error path leaves only the with block, so the pager and listener setup
                    // after it still runs.
                    FragmentUtils.showToast(this@FragmentEditBackground, R.string.something_went_wrong_try_again_later)
                    FragmentUtils.popBackStack(this@FragmentEditBackground, R.id.fragmentEditBackground)
                    // No image to show: skip the background setup
                    return@with
                }
            }

            // selectedType picks the styling: 0 and 1 read backColors, -1 hides the slider, and
            // any other value indexes the resource table below.
            when (selectedType) {
                0 -> {
                    binding.sbFrameOpacity.visibility = View.VISIBLE

                    // setPadding takes pixels, so 50 leaves a 50 px band of background around the
                    // image on each side. The slider starts at 50 to match.
                    binding.ifvImageEditBackground.setPadding(50, 50, 50, 50)
                    binding.sbFrameOpacity.value = 50f
                    // The backColors entry at index 0 is used as a color Int here.
                    binding.ifvImageEditBackground.setBackgroundColor(
                        backColors[selectedType] as Int
                    )
                }
                1 -> {
                    try {
                        binding.sbFrameOpacity.visibility = View.VISIBLE
                        binding.ifvImageEditBackground.setPadding(50, 50, 50, 50)
                        binding.sbFrameOpacity.value = 50f
                        // The entry at index 1 is used as a Drawable. A wrong type silently
                        // removes the background; any other exception also removes it and is
                        // logged.
                        binding.ifvImageEditBackground.background =
                            (backColors[selectedType] as Drawable)
                    } catch (e: ClassCastException) {
                        binding.ifvImageEditBackground.background = null
                    } catch (e: Exception) {
                        binding.ifvImageEditBackground.background = null
                        EventLogger.logException("FragmentEditBackground: Exception", e)
                    }
                }
                -1 -> {
                    // Only the slider is hidden here; padding and background stay as the layout
                    // defines them.
                    binding.sbFrameOpacity.visibility = View.GONE
                }
                else -> {
                    binding.sbFrameOpacity.visibility = View.VISIBLE

                    binding.ifvImageEditBackground.setPadding(50, 50, 50, 50)
                    binding.sbFrameOpacity.value = 50f
                    // Each entry's first value equals its list position (0 to 31), so selectedType
                    // indexes the list directly. Positions 0 and 1 never get here because the
                    // cases above take them. For example, selectedType 12 selects
                    // img_edit_background_gradiant_large_1.
                    val backGrounds = arrayListOf(
                        EditBackground(0, R.drawable.ic_collage_background_color_picker, R.drawable.ic_collage_background_color_picker),
                        EditBackground(1, R.drawable.ic_collage_background_custom, R.drawable.ic_collage_background_custom),
                        EditBackground(2, R.drawable.img_edit_background_colors_1, R.drawable.img_edit_background_colors_large_1),
                        EditBackground(3, R.drawable.img_edit_background_colors_2, R.drawable.img_edit_background_colors_large_2),
                        EditBackground(4, R.drawable.img_edit_background_colors_3, R.drawable.img_edit_background_colors_large_3),
                        EditBackground(5, R.drawable.img_edit_background_colors_4, R.drawable.img_edit_background_colors_large_4),
                        EditBackground(6, R.drawable.img_edit_background_colors_5, R.drawable.img_edit_background_colors_large_5),
                        EditBackground(7, R.drawable.img_edit_background_colors_6, R.drawable.img_edit_background_colors_large_6),
                        EditBackground(8, R.drawable.img_edit_background_colors_7, R.drawable.img_edit_background_colors_large_7),
                        EditBackground(9, R.drawable.img_edit_background_colors_8, R.drawable.img_edit_background_colors_large_8),
                        EditBackground(10, R.drawable.img_edit_background_colors_9, R.drawable.img_edit_background_colors_large_9),
                        EditBackground(11, R.drawable.img_edit_background_colors_10, R.drawable.img_edit_background_colors_large_10),
                        EditBackground(12, R.drawable.img_edit_background_gradiant_1, R.drawable.img_edit_background_gradiant_large_1),
                        EditBackground(13, R.drawable.img_edit_background_gradiant_2, R.drawable.img_edit_background_gradiant_large_2),
                        EditBackground(14, R.drawable.img_edit_background_gradiant_3, R.drawable.img_edit_background_gradiant_large_3),
                        EditBackground(15, R.drawable.img_edit_background_gradiant_4, R.drawable.img_edit_background_gradiant_large_4),
                        EditBackground(16, R.drawable.img_edit_background_gradiant_5, R.drawable.img_edit_background_gradiant_large_5),
                        EditBackground(17, R.drawable.img_edit_background_gradiant_6, R.drawable.img_edit_background_gradiant_large_6),
                        EditBackground(18, R.drawable.img_edit_background_gradiant_7, R.drawable.img_edit_background_gradiant_large_7),
                        EditBackground(19, R.drawable.img_edit_background_gradiant_8, R.drawable.img_edit_background_gradiant_large_8),
                        EditBackground(20, R.drawable.img_edit_background_gradiant_9, R.drawable.img_edit_background_gradiant_large_9),
                        EditBackground(21, R.drawable.img_edit_background_gradiant_10, R.drawable.img_edit_background_gradiant_large_10),
                        EditBackground(22, R.drawable.img_edit_background_pattern_1, R.drawable.img_edit_background_pattern_large_1),
                        EditBackground(23, R.drawable.img_edit_background_pattern_2, R.drawable.img_edit_background_pattern_large_2),
                        EditBackground(24, R.drawable.img_edit_background_pattern_3, R.drawable.img_edit_background_pattern_large_3),
                        EditBackground(25, R.drawable.img_edit_background_pattern_4, R.drawable.img_edit_background_pattern_large_4),
                        EditBackground(26, R.drawable.img_edit_background_pattern_5, R.drawable.img_edit_background_pattern_large_5),
                        EditBackground(27, R.drawable.img_edit_background_pattern_6, R.drawable.img_edit_background_pattern_large_6),
                        EditBackground(28, R.drawable.img_edit_background_pattern_7, R.drawable.img_edit_background_pattern_large_7),
                        EditBackground(29, R.drawable.img_edit_background_pattern_8, R.drawable.img_edit_background_pattern_large_8),
                        EditBackground(30, R.drawable.img_edit_background_pattern_9, R.drawable.img_edit_background_pattern_large_9),
                        EditBackground(31, R.drawable.img_edit_background_pattern_10, R.drawable.img_edit_background_pattern_large_10),
                    )

                    // Uses the large image (third argument), not the thumbnail.
                    binding.ifvImageEditBackground.setBackgroundResource(
                        backGrounds.toList()[selectedType].largeImageId
                    )
                }
            }
        }

        // Shared by the close button and the pager adapter; it pops this fragment off the back
        // stack without showing anything first.
        val showCloseScreenDialog = {
            FragmentUtils.popBackStack(this@FragmentEditBackground, R.id.fragmentEditBackground)
        }

        binding.vp.adapter =
            BackgroundPagerAdapter(this@FragmentEditBackground, viewModel, showCloseScreenDialog)
        // Swipe gestures on the pager are turned off.
        binding.vp.isUserInputEnabled = false

        // Created after the adapter is assigned, so the mediator sees a pager that already has its
        // pages.
        TabPagerMediator(binding.tabCategories, binding.vp, TabConfigurator(this@FragmentEditBackground)).also {
            it.attach()
        }
        binding.ifvCloseEditBackground.setOnClickListener(DebouncedClickListener(500L) {
            showCloseScreenDialog()
        })
        // Done pops back exactly as close does; nothing is committed in this method.
        binding.ifvDoneEditBackground.setOnClickListener(DebouncedClickListener(500L) {
            FragmentUtils.popBackStack(this@FragmentEditBackground, R.id.fragmentEditBackground)
        })

        // This listener receives every change of the opacity slider's value.
        binding.sbFrameOpacity.addOnChangeListener(
            ViewPagerListener(this@FragmentEditBackground)
        )

        binding.touchViewEditBackground.setOnTouchListener(TouchListener(this@FragmentEditBackground))
    }
}
