package dev.dalrivia.pegasuscollage.utils

import android.graphics.BitmapFactory
import android.util.Log
import minebex.photoeditor.layout.collagemaker.photo.grid.R

internal fun showBrokenImage(exception: Throwable) {
    Log.d("MyTag", "Exception: : decodeFileToBitmap: $exception")
    // When ImageLoadUtils.resources is null nothing is decoded and the callback is never invoked.
    ImageLoadUtils.resources?.let { resource ->
        val bitmap = BitmapFactory.decodeResource(resource, R.drawable.img_image_broken)
        ImageLoadUtils.callback?.invoke(bitmap)
    }
}
