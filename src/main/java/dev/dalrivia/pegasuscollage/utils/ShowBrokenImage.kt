package dev.dalrivia.pegasuscollage.utils

import android.graphics.BitmapFactory
import android.util.Log
import minebex.photoeditor.layout.collagemaker.photo.grid.R

internal fun showBrokenImage(exception: Throwable) {
    Log.d("MyTag", "Exception: : decodeFileToBitmap: $exception")
    // When ImageDecoder.resources is null nothing is decoded and the callback is never invoked.
    ImageDecoder.resources?.let { resource ->
        val bitmap = BitmapFactory.decodeResource(resource, R.drawable.img_image_broken)
        ImageDecoder.callback?.invoke(bitmap)
    }
}
