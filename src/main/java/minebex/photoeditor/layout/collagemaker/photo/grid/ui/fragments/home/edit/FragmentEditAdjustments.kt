/*
 * Shows a photo-adjustment screen: it loads the image being edited into a preview view and a
 * reference view, reapplies every stored adjustment, and lets the user pick an adjustment from a
 * horizontal list bound to a slider. Adjustment values live in a map on permissionHelper.state,
 * keyed 0 to 5, alongside the selected key and the image sources. Keys 0 to 3 are passed as
 * multipliers to the preview view. Keys 4 and 5 are combined into a new bitmap, an offset blurred
 * drop shadow and a radial vignette, built from originalBitmap. Leaving the view clears the shared
 * hasChanges flag.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.edit

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import adapter.CollageLayoutAdapter

import adjustments.AdjustmentItems

import analytics.EventLogger

import click.DebouncedClickListener

import databinding.FragmentEditAdjustmentsBinding
import databinding.RecyclerViewHorizontalEditBinding

import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils.FragmentUtils
import minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.base.BaseFragmentOld

import provider.EditItemProvider

import slider.ViewPagerListener

import touch.TouchListener

class FragmentEditAdjustments : BaseFragmentOld<FragmentEditAdjustmentsBinding>() {

    /**
     * Assigned in onViewCreated before the selection callback that calls it can run.
     */
    lateinit var adapterEdit: CollageLayoutAdapter

    /**
     * Source image for the shadow and vignette keys; while it is null those keys change nothing.
     */
    var originalBitmap: Bitmap? = null

    var isTouching: Boolean = false

    private val adjustmentItems by lazy {
        AdjustmentItems()
    }
    private val editItemProvider: EditItemProvider by lazy {
        EditItemProvider(this)
    }


    /**
     * Fits original into a width by height canvas, shrunk by dx and dy, and draws it over a black
     * shadow blurred by 10 that is shifted by dx and dy. With a 1000x800 view, a 500x500 image and
     * dx = dy = 20, the target box is 980x780, the image scales by 1.56 to 780x780 at x 100, and
     * the shadow copy sits at x 120, y 20.
     */
    private fun createShadowBitmap(
        adjustments: FragmentEditAdjustments,
        original: Bitmap,
        height: Int,
        width: Int,
        dx: Float,
        dy: Float
    ): Bitmap {

        val shadowRadius = 10f
        val shadowColor = Color.BLACK

        val scaledBitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)

        val shadowMatrix = Matrix()
        val srcRect = RectF(0f, 0f, original.width.toFloat(), original.height.toFloat())
        // Shrinking the target box by the offset keeps the shifted shadow copy inside the output
        // bitmap.
        val destRect = RectF(0f, 0f, width - dx, height - dy)
        shadowMatrix.setRectToRect(srcRect, destRect, Matrix.ScaleToFit.CENTER)

        val dstMatrix = Matrix(shadowMatrix)
        dstMatrix.postTranslate(dx, dy)

        val shadowCanvas = Canvas(scaledBitmap)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Only the alpha channel is stored in ALPHA_8, so this pass records just the image's
        // outline.
        shadowCanvas.drawBitmap(original, shadowMatrix, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
        // SRC_OUT keeps the shifted copy only where the first pass left nothing, so the mask holds
        // just the part of the shadow that sticks out from under the image.
        shadowCanvas.drawBitmap(original, dstMatrix, paint)

        val blurFilter = BlurMaskFilter(shadowRadius, BlurMaskFilter.Blur.NORMAL)
        paint.reset()
        paint.isAntiAlias = true
        paint.color = shadowColor
        paint.maskFilter = blurFilter
        paint.isFilterBitmap = true

        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        // An ALPHA_8 bitmap is drawn in the paint's colour, so the mask comes out as black,
        // blurred by the mask filter.
        canvas.drawBitmap(scaledBitmap, 0f, 0f, paint)
        // The unshifted image goes on last so it covers the shadow.
        canvas.drawBitmap(original, shadowMatrix, null)
        scaledBitmap.recycle()

        return result
    }


    /**
     * Copies bitmap and darkens its edges with a radial gradient centred on the bitmap; larger i
     * gives a smaller radius and so a stronger vignette.
     */
    private fun applyVignette(bitmap: Bitmap, i: Int): Bitmap {
        val resultBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(resultBitmap)
        canvas.drawBitmap(bitmap, 0f, 0f, Paint())
        // The radius shrinks from the longer side as the vignette strength grows
        val drawRadius: Int = if (bitmap.width < bitmap.height) {
            // Integer arithmetic: for width 1000 (the longer side) and i = 30 the radius is 1000 -
            // (20 * 30 / 3) = 800.
            bitmap.height - (bitmap.height * 2 / 100) * i / 3
        } else {
            bitmap.width - (bitmap.width * 2 / 100) * i / 3
        }
        val screenCenter = Rect(
            0, 0, bitmap.width,
            bitmap.height
        )
        val drawRect = RectF(screenCenter)
        // Clear for the inner 10% of the radius, fading to black at the radius; CLAMP keeps
        // everything beyond the radius black.
        val colorsRadialGradient = intArrayOf(
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            Color.BLACK
        )
        val stopsRadialGradient = floatArrayOf(
            0f,
            0.1f,
            1.0f
        )

        val outerRadius: Int = drawRadius
        val radius: Int = outerRadius

        val centerX = screenCenter.exactCenterX()
        val centerY = screenCenter.exactCenterY()
        val radialGradient = RadialGradient(
            centerX,
            centerY,
            radius.toFloat(),
            colorsRadialGradient,
            stopsRadialGradient,
            Shader.TileMode.CLAMP
        )
        val paint = Paint().apply {
            shader = radialGradient
            isAntiAlias = true
            isDither = true
            alpha = 255
        }
        // The rectangle covers the whole bitmap, so the clamped black reaches into the corners.
        canvas.drawRect(drawRect, paint)
        return resultBitmap
    }

    /**
     * Maps a slider value for one adjustment key onto the preview view or onto a rebuilt bitmap.
     */
    private fun applyAdjustment(value: Float, key: Int) {
        when (key) {
            0 -> {
                // Slider values become multipliers: -50 gives 0.5, 0 gives 1.0, 100 gives 2.0.
                val brightness = (value + 100) / 100
                binding!!.ifvPhotoEditAdjustments.setBrightness(brightness)
            }

            1 -> {
                val contrast = (value + 100) / 100
                binding!!.ifvPhotoEditAdjustments.setContrast(contrast)
            }

            2 -> {
                val saturation = (value + 100) / 100
                binding!!.ifvPhotoEditAdjustments.setSaturation(saturation)
            }

            3 -> {
                // Values below -100 are sent as -1.0 rather than a negative ratio.
                val warmth = if (value >= -100) (value + 100) / 100 else -1.0f
                binding!!.ifvPhotoEditAdjustments.setWarmth(warmth)
            }

            // Shadow
            4 -> {
                // Both effects are rebuilt together from originalBitmap, so changing either key
                // keeps the other: entry 4 is the shadow offset and entry 5 the vignette strength.
                val adjustmentValues = permissionHelper.state
                val dx = adjustmentValues.adjustments[4] as Float
                val snap = (adjustmentValues.adjustments[5] as Float).toInt()
                originalBitmap?.let { bitmap ->
                    val resultBitmap = if (snap == 0) {
                        // The one offset value is used for both dx and dy, so the shadow always
                        // shifts diagonally.
                        createShadowBitmap(
                            this,
                            bitmap,
                            binding!!.ifvPhotoEditAdjustments.height,
                            binding!!.ifvPhotoEditAdjustments.width,
                            dx,
                            dx
                        )
                    } else {
                        applyVignette(
                            createShadowBitmap(
                                this,
                                bitmap,
                                binding!!.ifvPhotoEditAdjustments.height,
                                binding!!.ifvPhotoEditAdjustments.width,
                                dx,
                                dx
                            ), snap
                        )
                    }
                    binding!!.ifvPhotoEditAdjustments.setImageBitmap(resultBitmap)
                }
            }

            // Vignette
            5 -> {
                val adjustmentValues = permissionHelper.state
                val dx = adjustmentValues.adjustments[4] as Float
                val snap = (adjustmentValues.adjustments[5] as Float).toInt()
                originalBitmap?.let { bitmap ->
                    val resultBitmap = if (dx == 0f) {
                        applyVignette(
                            bitmap,
                            snap
                        )
                    } else {
                        applyVignette(
                            createShadowBitmap(
                                this,
                                bitmap,
                                binding!!.ifvPhotoEditAdjustments.height,
                                binding!!.ifvPhotoEditAdjustments.width,
                                dx,
                                dx
                            ), snap
                        )
                    }
                    binding!!.ifvPhotoEditAdjustments.setImageBitmap(resultBitmap)
                }
            }
        }
    }

    /**
     * Builds the screen's layout through the base class helper.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateLayout(R.layout.fragment_edit_adjustments, inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventLogger.logEvent("EDIT_PHOTO_ADJUST")

        // Shared edit state: adjustment map, selected key, image sources and change flag.
        val adjustmentValues = permissionHelper.state

        // Stays false when there is no image to edit, so no stored adjustment is applied
        var shouldContinue = true
        // The image comes from the first of drawable, fallbackDrawable and fallbackBitmap that is
        // not null. A drawable is mutated and recreated from its constant state, and the resulting
        // instance is set on both views.
        adjustmentValues.drawable?.let { drawable ->
            val clonedDrawable = drawable.mutate().constantState?.newDrawable()
            binding!!.ifvPhotoEditAdjustments.setImageDrawable(clonedDrawable)
            binding!!.ifvOriginalEditAdjustments.setImageDrawable(clonedDrawable)
        } ?: run {
            val fallbackDrawable = adjustmentValues.fallbackDrawable

            fallbackDrawable?.let { drawable ->
                val clonedDrawable = drawable.mutate().constantState?.newDrawable()
                binding!!.ifvPhotoEditAdjustments.setImageDrawable(clonedDrawable)
                binding!!.ifvOriginalEditAdjustments.setImageDrawable(clonedDrawable)
            } ?: run {
                val bitmap = adjustmentValues.fallbackBitmap

                if (bitmap != null) {
                    binding!!.ifvPhotoEditAdjustments.setImageBitmap(bitmap)
                    binding!!.ifvOriginalEditAdjustments.setImageBitmap(bitmap)
                } else {
                    // With no image at all, the screen shows an error and leaves instead of
                    // editing.
                    FragmentUtils.showErrorToast(this, R.string.something_went_wrong_try_again_later)
                    FragmentUtils.popBackStackTo(this, R.id.fragmentEditAdjustments)
                    shouldContinue = false
                }
            }
        }
        if (shouldContinue) {
            // Replays stored adjustments so the preview matches the state when the screen is
            // reopened.
            adjustmentValues.adjustments.forEach { (key, value) ->
                val floatValue = value as Float
                if (value != 0) applyAdjustment(floatValue, key)
            }
        }

        // Inflated with layoutEditAdjustments as parent only for layout params, then added to
        // flToolsEditAdjustments below.
        val editLayout = layoutInflater.inflate(
            R.layout.recycler_view_horizontal_edit,
            binding!!.layoutEditAdjustments,
            false
        )
        val fragmentEditBinding: RecyclerViewHorizontalEditBinding = RecyclerViewHorizontalEditBinding.bind(editLayout)

        // On selection, the chosen key is stored, the slider is moved to that key's saved value,
        // and the list is resubmitted so it reflects the new selection.
        adapterEdit = CollageLayoutAdapter(editItemProvider) { selected ->
            val state = permissionHelper.state
            state.selectedAdjustment = selected
            binding!!.sliderEditAdjustments.value = state.adjustments[selected] as Float
            adapterEdit.submitList(adjustmentItems.getItems(selected))
        }

        fragmentEditBinding.run {
            recyclerView.run {
                adapter = adapterEdit
                // Turning off item animations keeps each resubmitted list from animating.
                itemAnimator = null
            }
        }

        binding!!.sliderEditAdjustments.a(
            ViewPagerListener(
                this, 1
            )
        )

        // Starts the slider and the list on the adjustment that was selected last.
        binding!!.sliderEditAdjustments.value =
            adjustmentValues.adjustments[adjustmentValues.selectedAdjustment] as Float
        adapterEdit.submitList(adjustmentItems.getItems(adjustmentValues.selectedAdjustment))

        binding!!.flToolsEditAdjustments.run {
            // Clearing the container first keeps a recreated view from holding two tool lists.
            removeAllViews()
            addView(editLayout)
        }

        // Close returns without saving. Done hands off to FragmentUtils.doOnSaveImages. Both wait
        // 500 ms between accepted clicks.
        binding!!.ifvCloseEditAdjustments.setOnClickListener(DebouncedClickListener(500L) {
            FragmentUtils.popBackStackTo(this, R.id.fragmentEditAdjustments)
        })

        binding!!.ifvDoneEditAdjustments.setOnClickListener(DebouncedClickListener(500L) {
            FragmentUtils.doOnSaveImages(this)
        })


        binding!!.ifvCompareEditAdjustments.setOnTouchListener(
            TouchListener(
                2, this
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the change flag on the shared state each time this view is torn down.
        permissionHelper.state.hasChanges = false
    }
}
