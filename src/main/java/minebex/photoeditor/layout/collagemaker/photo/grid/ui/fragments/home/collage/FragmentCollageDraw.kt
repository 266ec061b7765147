/*
 * Provides the freehand drawing screen for a collage. It copies collageData.originalDrawable into
 * a DrawingContext bitmap, sets a pen brush and a colour from the palette, and drives undo and
 * redo from the context's history. The colour list writes the picked index back to
 * collageData.selectedColorIndex and updates the brush colour. When there is no usable original
 * drawable, the screen shows an error and navigates back. Destroying the view sets
 * collageData.drawModeActive to false.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.collage

import adapters.ItemAdapter
import analytics.EventLogger
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import brushes.BrushRepository
import com.dalnono.rasmview.brushtool.data.Brush
import databinding.FragmentCollageDrawBinding
import drawing.DrawingContext
import extensions.setOnMenuItemClick
import extensions.setOnNavigationClick
import imaging.BitmapUtils
import logging.AppLog
import palette.ColorRepository
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld

class FragmentCollageDraw : BaseFragmentOld<FragmentCollageDrawBinding>() {
    private val paletteProvider by lazy { ColorRepository() }
    lateinit var adapter: ItemAdapter
    /**
     * Built lazily because it needs requireContext(), which is only valid once the fragment is
     * attached.
     */
    val drawingContext by lazy { DrawingContext(requireContext()) }
    /**
     * Becomes true when the vpDrawCollage listener fires.
     */
    var drawingEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflateLayout(R.layout.fragment_collage_draw, inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventLogger.logScreen("COLLAGE_DRAW_SCREEN")
        val collageData = dependencies.collageData
        // The clicked position is both the stored selection and the index into the list from
        // getColors(position). That entry's colorRes is turned into a colour int for the brush.
        adapter = ItemAdapter { position ->
            collageData.selectedColorIndex = position
            drawingContext.brushColor = requireContext().getColor(paletteProvider.getColors(position)[position].colorRes)
        }
        binding!!.rvDrawCollageTools.adapter = adapter
        // The list is requested with the saved index, so the earlier choice shows again.
        adapter.submitList(
            paletteProvider.getColors(collageData.selectedColorIndex)
        )

        var originalDrawable: Drawable? = null
        val savedDrawable = dependencies.collageData.originalDrawable
        if (savedDrawable != null) {
            // newDrawable plus mutate gives drawing its own copy, so the original in collageData
            // is not changed. The result is null when the drawable has no constant state.
            originalDrawable = savedDrawable.constantState?.newDrawable()?.mutate()
        } else {
            AppLog.log(appContext, FUNC_NAME, "OriginalDrawable", "No image Found")
        }

        // Covers both a missing original and one that could not be copied.
        if (originalDrawable == null) {
            val message = appContext.resources.getString(R.string.something_went_wrong_try_again_later)
            FragmentUtils.showToastText(this@FragmentCollageDraw, message)
            FragmentUtils.navigateBack(this@FragmentCollageDraw, R.id.fragmentCollageDraw)
        } else {
            drawingContext.apply {
                // The canvas starts from the copied collage image. The Pen brush is set to size
                // 0.17f, and its colour is taken from the saved palette index.
                setBitmap(BitmapUtils.drawableToBitmap(originalDrawable, false))
                brushConfig = BrushRepository(this@FragmentCollageDraw.resources).get(Brush.Pen).also { it.size = 0.17f }
                brushColor = appContext.getColor(
                    this@FragmentCollageDraw.paletteProvider.getColors(dependencies.collageData.selectedColorIndex)[dependencies.collageData.selectedColorIndex].colorRes
                )
            }

            val history = drawingContext.history
            val toolbar: Toolbar = binding!!.toolbarCollageDraw
            // Refreshes the undo and redo items after each history change. The isAdded check stops
            // it from touching the menu once the fragment is detached.
            history.listeners.add {
                if (isAdded) {
                    toolbar.menu.findItem(R.id.menu_item_undo).isEnabled = history.canUndo()
                    toolbar.menu.findItem(R.id.menu_item_redo).isEnabled = history.canRedo()
                }
            }
            // Sets the starting state, since the listener only fires on a later history change.
            toolbar.menu.findItem(R.id.menu_item_undo).isEnabled = history.canUndo()
            toolbar.menu.findItem(R.id.menu_item_redo).isEnabled = history.canRedo()

            binding!!.flDrawCollageSticker.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding?.flDrawCollageSticker?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        }

        binding!!.toolbarCollageDraw.setOnNavigationClick {
            findNavController().navigateUp()
        }
        // Menu ids other than undo and redo are ignored.
        binding!!.toolbarCollageDraw.setOnMenuItemClick { item ->
            when (item.itemId) {
                R.id.menu_item_undo -> drawingContext.history.undo()
                R.id.menu_item_redo -> drawingContext.history.redo()
            }
        }

        binding!!.vpDrawCollage.addListener {
            drawingEnabled = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset whenever the view is torn down, whichever way the user left the screen.
        dependencies.collageData.drawModeActive = false
    }

    companion object { private const val FUNC_NAME = "getDrawable" }
}
