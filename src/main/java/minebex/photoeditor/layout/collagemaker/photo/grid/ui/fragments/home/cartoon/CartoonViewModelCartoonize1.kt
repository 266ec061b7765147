/*
 * Loads the bitmap at imagePath, resizes it with the file resolved from the same URI, saves the
 * result and passes that file to sendRequestToServer. A null path, bitmap or file throws
 * IllegalArgumentException before any request.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.fragments.home.cartoon

import android.net.Uri
import android.util.Log

internal suspend fun CartoonViewModelCartoonize1(imagePath: String?, viewModel: CartoonViewModel) {
    Log.d("TAG_MyTag", "cartoonize: Resizing Image")
    val parse = Uri.parse(requireNotNull(imagePath))
    val imageUtils = viewModel.imageUtils.value
    val loadBitmap = imageUtils.loadBitmap(viewModel.application, parse)
    val fileFromUri = imageUtils.getFileFromUri(viewModel.application, parse)
    requireNotNull(loadBitmap)
    requireNotNull(fileFromUri)
    viewModel.sendRequestToServer(imageUtils.saveBitmapToFile(viewModel.application, imageUtils.resizeBitmap(loadBitmap, fileFromUri)))
}
