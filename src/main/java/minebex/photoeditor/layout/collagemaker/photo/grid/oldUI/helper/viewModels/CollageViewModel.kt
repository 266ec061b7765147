/*
 * Keeps a collage's picture paths and rendered output in LiveData for the UI to observe. get()
 * maps pictureList to file paths, so pictureList must be set before an observer attaches, or an
 * empty list is emitted. The create methods capture a view or wrap a bitmap and set the result
 * with .value, which must happen on the main thread. functionName is overwritten at the start of
 * each operation.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.withContext
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture
import unnamed.ViewModelExceptionHandler
import unnamed.BitmapUtils
import unnamed.CollageView

class CollageViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Read only by getList; while null, get() emits an empty list.
     */
    var pictureList: MutableList<Picture>? = null
    /**
     * Holds the label of the operation most recently started: getList or one of the create
     * methods.
     */
    var functionName = "Nil"
    private val exceptionHandler = ViewModelExceptionHandler(this)

    private val _imagePathList = mutableListOf<String>()
    private val bitmapMutableLiveData = MutableLiveData<Bitmap>()
    private val drawableMutableLiveData = MutableLiveData<Drawable>()
    var _collageViewLiveData = MutableLiveData<CollageView>()

    val bitmapLiveData: LiveData<Bitmap>
        get() = bitmapMutableLiveData

    val collageViewLiveData: LiveData<CollageView>
        get() = _collageViewLiveData

    val drawableLiveData: LiveData<Drawable>
        get() = drawableMutableLiveData

    /**
     * Returns a fresh copy, so lists already emitted by get() don't change when a later call
     * refills the backing list.
     */
    val imagePathList
        get() = _imagePathList.toList()

    /**
     * Maps pictures to their file paths in list order: files a/1.jpg and b/2.jpg give [a/1.jpg,
     * b/2.jpg].
     */
    private suspend fun getList(): List<String> = withContext(viewModelScope.coroutineContext + exceptionHandler) {
        functionName = "getList"
        val imageList = mutableListOf<String>()
        pictureList?.forEach {
            imageList.add(it.file.path)
        }
        imageList
    }

    /**
     * Each call returns a new LiveData whose block runs once an observer is active. Clearing first
     * keeps repeated calls from piling up duplicate paths.
     */
    fun get(): LiveData<List<String>> = liveData {
        _imagePathList.clear()
        _imagePathList.addAll(getList())
        emit(imagePathList)
    }

    /**
     * Does nothing when no CollageView has been set.
     */
    fun clearView() {
        (_collageViewLiveData.value)?.removeAllViews()
    }

    /**
     * bitmapViewDimension is passed unchanged to BitmapUtils.
     */
    fun createBitmapFromView(collageView: View, bitmapViewDimension: Int = 0) {
        functionName = "createBitmapFromView"

        val bitmap = BitmapUtils.viewToBitmap(bitmapViewDimension, collageView)
        bitmapMutableLiveData.value = bitmap
    }

    fun createDrawableFromBitmap(collageBitmap: Bitmap) {
        functionName = "createDrawableFromView"
        // Uses the application's resources, so the drawable takes the device density rather than
        // an activity's.
        val drawable = BitmapDrawable(getApplication<Application>().applicationContext.resources, collageBitmap)
        drawableMutableLiveData.value = drawable
    }

    /**
     * Draws a filled rounded rectangle of the given radius, then draws the capture with SRC_IN, so
     * only pixels inside the shape survive and the corners stay transparent. A radius of 0 gives
     * square corners.
     */
    @Suppress("unused")
    fun createRoundedBitmapFromView(collageView: View, radius: Int) {
        functionName = "createRoundedBitmapFromView"
        val bitmapView = BitmapUtils.viewToBitmap(0, collageView)

        val output: Bitmap = Bitmap.createBitmap(
            bitmapView.width,
            bitmapView.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, bitmapView.width, bitmapView.height)
        val rectF = RectF(rect)
        val roundPx = radius.toFloat()
        paint.isAntiAlias = true

        // Starts from fully transparent pixels, so anything outside the rounded shape has zero
        // alpha after SRC_IN.
        canvas.drawARGB(0, 0, 0, 0)
        // This fill acts only as the mask. Under SRC_IN the output takes the capture's colour
        // where this shape was drawn.
        paint.color = -0xbdbdbe
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmapView, rect, rect, paint)

        bitmapMutableLiveData.value = output
    }


}
