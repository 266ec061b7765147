/*
 * Decodes the image on the Default dispatcher, then, from a coroutine on the Main dispatcher, logs
 * completion and passes the awaited bitmap, which may be null, to lifecycleScope.i.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import logging.AppLog

fun ContextHolder.getCompressedBitmap(
    imagePath: String
) {
    CoroutineScope(Dispatchers.Main).launch {
        CoroutineScope(Dispatchers.Default).async {
            return@async decodeCompressedBitmap(imagePath)
        }.also {
            AppLog.logEvent(context, "getCompressedBitmap", "Operation", "Completed")
            lifecycleScope.i(it.await())
        }
    }
}
