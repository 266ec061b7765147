/*
 * ImageSlider is a custom View that scrolls a row of bitmaps sideways in an endless loop. The
 * constructor registers a one-shot layout listener, and once layout happens that listener starts
 * loadScenes on the main scope. loadScenes reads the styled attributes, decodes the bitmaps and
 * scales them to the view height, builds the scene order and may start the animation. onDraw then
 * moves offsetX by the time since the last frame, draws tiles until the clip width is filled, and
 * asks for another frame while running.
 */
package dev.dalrivia.imageslider

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import java.util.Random
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import utils.BitmapLoader

class ImageSlider(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val bitmapLoader = BitmapLoader()
    /**
     * Holds the scaled bitmaps, with one entry repeated as many times as its pattern value says;
     * scene holds indices into this list.
     */
    private lateinit var bitmaps: List<Bitmap>
    private lateinit var scene: IntArray
    private var sceneIndex = 0
    private var scrollSpeed = 0.0
    /**
     * Horizontal position of the current leading tile, normally between minus its width and zero;
     * onDraw wraps it when a whole tile has scrolled out of view.
     */
    private var offsetX = 0f
    private var running = false
    private val clipBounds = Rect()
    private val nanosPerSecond = 1000.0 * 1000.0 * 1000.0
    /**
     * -1 marks that no frame has been drawn yet, so the next frame's delta comes out near zero.
     */
    private var lastFrameTime = -1L
    private var frameDelta = -1L
    var viewHeight = 0

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.ImageSlider, 0, 0)
        // The TypedArray is handed to the listener unrecycled, because loadScenes recycles it in
        // its finally block.
        viewTreeObserver.addOnGlobalLayoutListener(ImageSliderLayoutListener(this, attributes))
    }

    private fun getBitmapAt(i: Int): Bitmap {
        return bitmaps[scene[i]]
    }

    public override fun onDraw(canvas: Canvas) {
        if (!isInEditMode) {
            if (lastFrameTime == -1L) lastFrameTime = System.nanoTime()
            frameDelta = System.nanoTime() - lastFrameTime
            lastFrameTime = System.nanoTime()
            super.onDraw(canvas)
            if (::bitmaps.isInitialized && bitmaps.isNotEmpty()) {
                // Slide
                canvas.getClipBounds(clipBounds)
                // Wraps fully scrolled tiles: with offsetX -250 and a tile 200 wide, offsetX
                // becomes -50 and sceneIndex moves one step, modulo the scene length.
                while (offsetX <= -getBitmapAt(sceneIndex).width) {
                    offsetX += getBitmapAt(sceneIndex).width.toFloat()
                    sceneIndex++
                    sceneIndex %= scene.size
                }

                // Draw
                var loop = 0
                var x = offsetX
                // Tiles are laid left to right until x passes the clip width: with width 1000,
                // tiles 300 wide and offsetX -50, tiles land at -50, 250, 550 and 850.
                while (x < clipBounds.width()) {
                    val bitmap: Bitmap = getBitmapAt((sceneIndex + loop) % scene.size)
                    val width = bitmap.width.toFloat()
                    // A negative speed mirrors each tile's x from the right edge, so the row
                    // appears to move the other way.
                    canvas.drawBitmap(bitmap, if (scrollSpeed < 0) clipBounds.width() - width - x else x, 0f, null)
                    x += width
                    loop++
                }

                // Continue animating ?
                if (running && scrollSpeed != 0.0) {
                    // Speed is in pixels per second, and only its size is used: at 60 with a
                    // 16,666,667 ns frame, offsetX drops by about 1 pixel.
                    val delta = abs(scrollSpeed) / nanosPerSecond * frameDelta
                    offsetX = (offsetX - delta).toFloat()
                    postInvalidateOnAnimation()
                }
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses the spec sizes as given, whatever their mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec))
    }

    companion object {
        private fun scaleBitmap(measuredHeight: Int, bitmap: Bitmap): Bitmap {
            // Keeps the aspect ratio: a 400x200 bitmap at height 600 becomes 1200x600, without
            // filtering.
            return Bitmap.createScaledBitmap(
                bitmap,
                (measuredHeight * (bitmap.width / bitmap.height.toFloat())).toInt(),
                measuredHeight,
                false
            )
        }
    }

    internal class ImageSliderLayoutListener internal constructor(
        private var view: View?, private val attributes: TypedArray
    ) : OnGlobalLayoutListener {

        /**
         * The listener removes itself and drops its view reference, so loading runs at most once.
         */
        override fun onGlobalLayout() {
            // Handling Observer
            view?.let { nonNullView ->
                nonNullView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                view = null
                if (nonNullView is ImageSlider) MainScope().launch { nonNullView.loadScenes(attributes) }
            }
        }
    }

    private suspend fun loadScenes(attributes: TypedArray) {
        var background: TypedArray? = null
        try {
            // 1. Set ViewHeight
            viewHeight = height

            // 2. Get Attributes (indices into R.styleable.ImageSlider)
            scrollSpeed = attributes.getDimension(5, 60f).toDouble()
            val direction = attributes.getInt(2, 0)
            val sceneLength = attributes.getInt(4, 1_000)
            val pattern = attributes.getResourceId(3, 0)
            val shuffle = attributes.getBoolean(0, false)

            // 3. Preload Bitmaps
            var patternIntArray = intArrayOf()
            if (pattern > 0) patternIntArray = resources.getIntArray(pattern)
            // In edit mode the attribute is not inspected, and the single-bitmap branch is used.
            val backgroundValue = if (isInEditMode) TypedValue.TYPE_STRING else attributes.peekValue(1).type
            when (backgroundValue) {
                TypedValue.TYPE_REFERENCE -> {
                    val backgroundId = attributes.getResourceId(1, 0)
                    background = resources.obtainTypedArray(backgroundId)
                    bitmaps = mutableListOf()
                    for (patternIntegerValue in patternIntArray);
                    var backgroundIndex = 0
                    // Each background entry is repeated as many times as the pattern value at the
                    // same index, with a minimum of 1; entries past the end of the pattern appear
                    // once.
                    while (backgroundIndex < background.length()) {
                        var patternIndex = 1
                        var patternValue = patternIndex
                        if (patternIntArray.isNotEmpty() && backgroundIndex < patternIntArray.size) patternValue = patternIntArray[backgroundIndex].coerceAtLeast(1)
                        val sceneBitmapId = background.getResourceId(backgroundIndex, 0)
                        val sceneBitmap = bitmapLoader.decodeBitmap(context, sceneBitmapId)
                        if (sceneBitmap != null) {
                            // Each bitmap is added as many times as its pattern value
                            while (patternIndex <= patternValue) {
                                if (viewHeight == 0) {
                                    Log.e("MyTag", "onGlobalLayout: View Height is '0'")
                                    // Returning here skips building the scene and starting the
                                    // scroll, but the finally block still recycles both arrays.
                                    return
                                }

                                // Scaling runs on the Default dispatcher, and await resumes on the
                                // main scope before the list is changed.
                                val scaledBitmap = CoroutineScope(Dispatchers.Default).async { scaleBitmap(viewHeight, sceneBitmap) }.await()
                                (bitmaps as ArrayList<Bitmap>).add(scaledBitmap)
                                patternIndex++
                            }
                            measuredHeight
                        }
                        backgroundIndex++
                    }
                    // The scene length comes from the attribute and defaults to 1000 slots.
                    scene = IntArray(sceneLength)
                    val random = Random()
                    for (sceneIndex in 0 until sceneLength) {
                        // When shuffle is false the scene cycles through the bitmaps in order, for
                        // example 0,1,2,0,1,...; otherwise each slot is a random pick.
                        if (!shuffle) scene[sceneIndex] = sceneIndex % bitmaps.size
                        else scene[sceneIndex] = random.nextInt(bitmaps.size)
                    }
                }

                TypedValue.TYPE_STRING -> {
                    // Before layout the height falls back to 600, so the bitmap can still be
                    // scaled.
                    if (viewHeight == 0) viewHeight = 600
                    val sceneBitmap = bitmapLoader.decodeBitmap(context, attributes.getResourceId(1, 0))
                    if (sceneBitmap != null) {
                        if (viewHeight == 0) {
                            Log.e("MyTag", "onGlobalLayout: else if: View Height is '0'")
                            return
                        }

                        val scaledBitmap = CoroutineScope(Dispatchers.Default).async { scaleBitmap(viewHeight, sceneBitmap) }.await()
                        // A single image gives a one-slot scene, which onDraw repeats across the
                        // width.
                        bitmaps = listOf(scaledBitmap)
                        scene = intArrayOf(0)
                        measuredHeight
                    } else bitmaps = emptyList()
                }
            }

            // 5. Start Scrolling
            if (direction == 0 && !running) {
                running = true
                lastFrameTime = -1
                postInvalidateOnAnimation()
            }
        } finally {
            // Runs after an early return or an exception as well, so both arrays are always
            // recycled.
            background?.recycle()
            attributes.recycle()
        }
    }
}
