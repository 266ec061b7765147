/*
 * Lets the user paint over the shared edit image with a pen brush and writes the result back to
 * shared state. On view creation it builds a color list whose taps update both the shared
 * colorIndex and the DrawEditor's paint color. It then copies the shared drawable, or else the
 * shared bitmap, into the preview and into a mutable bitmap for the editor. A touch layer forwards
 * touches to the editor only while drawing mode is on, and undo and redo change the editor history
 * and then redraw the draw view. Done stores a snapshot of the draw view as the shared bitmap and
 * clears the shared drawable, but only if drawing mode is on at that moment.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.edit

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.drawToBitmap

import com.dalnono.rasmview.brushtool.data.Brush

import adapters.ItemAdapter

import analytics.logEvent

import brushes.BrushBuilder

import databinding.FragmentEditDrawBinding

import drawing.DrawEditor

import extensions.onClick

import imaging.toBitmap

import logging.AppLog

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld

import repositories.ColorRepository

class FragmentEditDraw :
    BaseFragmentOld<FragmentEditDrawBinding>() {
    /**
     * Assigned in onViewCreated. Its own click callback calls back into it to resubmit the list.
     */
    private lateinit var adapter: ItemAdapter
    /**
     * Created on first use; holds the bitmap, brush, color and undo history that the touch layer
     * and the undo/redo buttons act on.
     */
    private val drawEditor by lazy {
        DrawEditor()
    }
    
    /**
     * Set only by the index 0/1 branches below; it gates both touch forwarding and whether Done
     * saves a snapshot.
     */
    private var drawingEnabled = false
    
    private val colorRepository by lazy {
        ColorRepository()
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateLayout(R.layout.fragment_edit_draw, inflater, container)
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared drawEnabled flag each time this view is torn down.
        permissionHelper.state.drawEnabled = false
    }
    
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("EDIT_PHOTO_DRAW")
        
        permissionHelper.state.run {
            
            // Tapping item 3, for example, sets colorIndex to 3, takes the paint color from entry
            // 3 of getColors(3), and resubmits getColors(3) so the list reflects the new index.
            adapter = ItemAdapter { position ->
                colorIndex = position
                drawEditor.color = appContext.getColor(colorRepository.getColors(position)[position].colorId)
                adapter.submitList(colorRepository.getColors(position))
            }
            binding.rvColorsEditDraw.adapter = adapter
            // The first list is built from the stored colorIndex, so reopening the screen keeps
            // the earlier color choice.
            adapter.submitList(colorRepository.getColors(colorIndex))
            
            // The shared drawable takes priority and the bitmap is used only when the drawable is
            // null; if both are null, the error path below runs.
            val stateDrawable = this.drawable
            val drawable: Drawable? = if (stateDrawable != null) {
                // mutate() before constantState.newDrawable() gives the preview its own instance;
                // a null constantState yields null here, which also leads to the error path.
                stateDrawable.mutate().constantState?.newDrawable().apply {
                    binding.ivImageEditDraw.setImageDrawable(this)
                }
            } else {
                val stateBitmap = this.bitmap
                if (stateBitmap != null) {
                    binding.ivImageEditDraw.setImageBitmap(stateBitmap)
                    // Wraps the bitmap so that both branches yield a Drawable that toBitmap can
                    // convert below.
                    BitmapDrawable(appContext.resources, stateBitmap)
                } else {
                    AppLog.log(
                        context = appContext,
                        function = "getDrawable",
                        category = "Drawable",
                        message = "No image Found"
                    )
                    null
                }
            }
            
            // With no image the screen shows an error and leaves through navigateTo, skipping all
            // editor setup and the layout listener.
            if (drawable == null) {
                FragmentUtils.showMessage(this@FragmentEditDraw,appContext.resources.getString(R.string.something_went_wrong_try_again_later))
                FragmentUtils.navigateTo(this@FragmentEditDraw, R.id.fragmentEditDraw)
            } else {
                try{
                    drawEditor.apply {
                        // immutable = false requests a bitmap that the editor can paint into.
                        setBitmap(drawable.toBitmap(immutable = false))
                        // The value assigned is whatever withBrush(Brush.Pen) returns, after
                        // setSize(.17f) has been applied to it.
                        brush = BrushBuilder(resources).withBrush(Brush.Pen).apply {
                            setSize(.17f)
                        }
                        // Starts with the same color entry the list shows for the shared
                        // colorIndex.
                        color = appContext.getColor(colorRepository.getColors(this@run.colorIndex)[this@run.colorIndex].colorId)
                        
                        // Keep undo/redo buttons in sync with the drawing history
                        history.listeners.add {
                            binding.ifvUndoEditDraw.isEnabled = history.canUndo()
                            binding.ifvRedoEditDraw.isEnabled = history.canRedo()
                        }
                        // The listener above reacts only to later history events, so the buttons
                        // get their starting state here.
                        binding.ifvUndoEditDraw.isEnabled = history.canUndo()
                        binding.ifvRedoEditDraw.isEnabled = history.canRedo()
                    }
                }catch (ignored: OutOfMemoryError){
                    // An OutOfMemoryError while converting the image or configuring the editor
                    // ends the screen the same way as a missing image.
                    FragmentUtils.showMessage(this@FragmentEditDraw,appContext.resources.getString(R.string.something_went_wrong_try_again_later))
                    FragmentUtils.navigateTo(this@FragmentEditDraw, R.id.fragmentEditDraw)
                }
                
                // setView runs on every global layout pass, after the draw view has been measured;
                // the listener is not removed here, so each later layout calls it again.
                binding.drawViewEditDraw.viewTreeObserver.addOnGlobalLayoutListener {
                    drawEditor.setView(binding.drawViewEditDraw)
                }
            }
            
            // Close leaves without writing the shared bitmap or drawable, so strokes are
            // discarded.
            binding.ifvCloseEditDraw.onClick(500){
                FragmentUtils.navigateTo(this@FragmentEditDraw, R.id.fragmentEditDraw)
            }
            
            binding.ifvDoneEditDraw.onClick(500){
                // The snapshot becomes the shared bitmap, and the drawable is cleared so that the
                // shared drawable no longer overrides the new bitmap.
                if (drawingEnabled) {
                    bitmap = binding.drawViewEditDraw.drawToBitmap()
                    this.drawable = null
                }
                FragmentUtils.navigateTo(this@FragmentEditDraw, R.id.fragmentEditDraw)
            }
            
            binding.ifvUndoEditDraw.onClick(500){
                drawEditor.apply {
                    // invalidate makes the draw view repaint with the history state after the
                    // undo.
                    history.undo()
                    binding.drawViewEditDraw.invalidate()
                }
            }
            binding.ifvRedoEditDraw.onClick(500){
                drawEditor.apply {
                    history.redo()
                    binding.drawViewEditDraw.invalidate()
                }
            }
            
            binding.tabLayoutEditDraw.a { index ->
                when (index) {
                    // Index 0 turns drawing off, so the touch layer stops consuming events; it
                    // also hides undo and redo and re-enables the draw view.
                    0 -> {
                        drawingEnabled = false
                        binding.ifvRedoEditDraw.visibility = View.GONE
                        binding.ifvUndoEditDraw.visibility = View.GONE
                        binding.drawViewEditDraw.isEnabled = true
                        binding.drawViewEditDraw.isClickable = true
                    }
                    // Index 1 turns drawing on, so touches are forwarded and Done will save the
                    // result.
                    1 -> {
                        drawingEnabled = true
                        binding.ifvRedoEditDraw.visibility = View.VISIBLE
                        binding.ifvUndoEditDraw.visibility = View.VISIBLE
                        binding.drawViewEditDraw.visibility = View.VISIBLE
                    }
                }
            }
            
            // In drawing mode ACTION_DOWN, ACTION_MOVE and ACTION_UP are passed to the editor, and
            // returning true consumes every event. Otherwise false lets touches reach the views
            // below.
            binding.touchViewEditDraw.setOnTouchListener { _, event ->
                if(drawingEnabled){
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            drawEditor.onTouchEvent(binding.drawViewEditDraw, event)
                        }
                        MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                            drawEditor.onTouchEvent(binding.drawViewEditDraw, event)
                        }
                    }
                    true
                }else{
                    false
                }
            }
        }
    }
}
