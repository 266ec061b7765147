/*
 * Loads images for one source tab from MediaStore and hands them to the view model's callback. The
 * PhotoViewModel variant runs the query on an IO coroutine and builds a Picture for each row whose
 * file still exists. It seeds each picture's selection count from callback.allPictures, waits for
 * the job, then calls onPicturesLoaded. The CollageViewModel2 variant runs fetchPicturesBody the
 * same way and reports through the given PicturesCallback with onLoaded.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.helper.viewModels

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import minebex.photoeditor.layout.collagemaker.photo.grid.helper.models.Picture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import utils.FormatUtils
import iw.PicturesCallback

/**
 * sourceIndex picks the filter: 0 all images, 1 DCIM, 2 Downloads, 3 paths containing WhatsApp
 * Images, 4 folderName under Pictures; mode only decides whether a camera entry is listed.
 */
suspend fun fetchPictures(viewModel: PhotoViewModel,sourceIndex: Int,mode: Int,cameraFile: File,) {
        val mediaList = ArrayList<Picture>()
    // The query runs on Dispatchers.IO combined with the view model's scopeContext, off the
    // caller's dispatcher.
    val job = CoroutineScope(Dispatchers.IO + viewModel.scopeContext).launch {

        // modes 0, 2 and 3 list a camera entry first
        if (sourceIndex == 0 && (mode == 0 || mode == 2 || mode == 3)) {

            val uri = Uri.fromFile(cameraFile)

            // The entry points at cameraFile, fills every text field with "camera" and every
            // number with 0, and stays first because it is added before any row.
            val picture = Picture(
                "camera",
                cameraFile,
                uri,
                "camera",
                "camera",
                "camera",
                "camera",
                0,
                0,
                0,
                0
            )
            mediaList.add(picture)
        }

        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.SIZE
        )

        // Define the selection clause and arguments based on sourceIndex and SDK version
        val selection: String?
        val args: Array<String>?

        if (sourceIndex == 0) {
            // Fetch all images, no filters
            selection = null
            args = null
        } else {
            // Apply filters based on sourceIndex
            selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MediaStore.Images.Media.RELATIVE_PATH + " LIKE ?"
            } else {
                MediaStore.Images.Media.DATA + " LIKE ?"
            }

            // Example: sourceIndex 1 on Android 10 or later gives RELATIVE_PATH LIKE "DCIM/%",
            // matching DCIM and its subfolders. Before that it gives DATA LIKE "%DCIM%", matching
            // DCIM anywhere in the absolute path. WhatsApp uses one pattern on both.
            args = when (sourceIndex) {
                1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayOf("${Environment.DIRECTORY_DCIM}/%")
                } else {
                    arrayOf("%${Environment.DIRECTORY_DCIM}%")
                }
                2 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayOf("${Environment.DIRECTORY_DOWNLOADS}/%")
                } else {
                    arrayOf("%${Environment.DIRECTORY_DOWNLOADS}%")
                }
                3 -> arrayOf("%WhatsApp Images%")
                4 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    arrayOf("${Environment.DIRECTORY_PICTURES}/${viewModel.folderName}%")
                } else {
                    arrayOf("%${Environment.DIRECTORY_PICTURES}/${viewModel.folderName}%")
                }
                else -> null
            }
        }

        // Rows come newest-modified first; a null cursor skips all rows, leaving only the camera
        // entry if one was added.
        val cursor = viewModel.context.applicationContext.contentResolver.query(
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
            projection,
            selection,
            args,
            MediaStore.Images.Media.DATE_MODIFIED + " DESC"
        )

        cursor?.let {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val dataColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val dateAddedColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
            val dateModifiedColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            val sizeColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)

            if (it.moveToFirst()) {
                // allPictures is read once before the loop, and every row's count is taken from
                // that snapshot.
                val currentList = viewModel.callback.allPictures.toList()

                do {
                    // The content Uri is built from the row's _ID on the external volume, so each
                    // Picture can also be opened through the resolver.
                    val contentUri: Uri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                        it.getString(idColumn).toLong()
                    )
                    val id = it.getString(idColumn)
                    val path = it.getString(dataColumn)
                    val dateAdded = it.getLong(dateAddedColumn)
                    val dateModified = it.getLong(dateModifiedColumn)
                    val size = it.getLong(sizeColumn)

                    val file = File(path)
                    // The id joins path, MediaStore id and DATE_ADDED: file /sdcard/DCIM/a.jpg, id
                    // 42, added 1234 gives "/sdcard/DCIM/a.jpg_42_1234"; addPicture and
                    // removePicture match on this string.
                    val picId = "${file}_${id}_${dateAdded}"
                    val displayName = file.name
                    // MediaStore keeps these dates in seconds while formatDate is given
                    // milliseconds, so 1234 becomes 1234000.
                    val date = FormatUtils.formatDate(dateAdded * 1000)
                    val dateModified2 = FormatUtils.formatDate(dateModified * 1000)
                    val sizeRep = FormatUtils.formatSize(size)

                    val picture = Picture(
                        picId,
                        file,
                        contentUri,
                        displayName,
                        date,
                        dateModified2,
                        sizeRep,
                        dateAdded,
                        dateModified,
                        size,
                        0
                    )

                    // Rows whose file is gone, or cannot be checked because of a
                    // SecurityException, are dropped.
                    val exists = try {
                        file.exists()
                    } catch (e: SecurityException) {
                        Log.e("TAG_MyTag", "isFileExist: ", e)
                        false
                    }
                    if (exists) {
                        // isSelected becomes the number of allPictures entries with this
                        // pictureId, e.g. 2 if it was picked twice, so counts survive a reload;
                        // unpicked images keep 0.
                        val map1 = currentList.groupBy { it.pictureId }
                        val map2 = map1.mapValues { it.value.size }
                        for ((id1, count) in map2) {
                            if (picture.pictureId == id1) {
                                picture.isSelected = count
                            }
                        }
                        mediaList.add(picture)
                    }

                } while (it.moveToNext())
            }
            it.close()
        }
    }
    // Suspends until the IO job completes, so mediaList is complete when read below.
    job.join()
        // If only the camera entry was added and no image row survived, the list is cleared, so
        // the tab receives an empty list rather than a lone camera entry.
        if (
            sourceIndex == 0
            &&
                (mode == 0 || mode == 2 || mode == 3)
                && mediaList.size==1
        ) {
            mediaList.clear()
        }
        // Delivered in the caller's coroutine context, not on IO, once the job has joined.
        viewModel.callback.onPicturesLoaded(sourceIndex,mediaList)
    }

/**
 * Same pattern for CollageViewModel2: fetchPicturesBody fills pictures on an IO coroutine and,
 * after the join, callback.onLoaded receives position and the list.
 */
internal suspend fun fetchPictures(position: Int, source: Int, cameraPath: File, self: CollageViewModel2, callback: PicturesCallback) {
    // Create a scope and do work off the calling coroutine.
    val pictures = ArrayList<Picture>()
    val scope = CoroutineScope(Dispatchers.IO + (self.scopeContext))
    val job = scope.launch { fetchPicturesBody(position, source, cameraPath, pictures, self, callback) }
    job.join()
    callback.onLoaded(position, pictures)
}
