/*
 * Keeps a media-store picture browser, its multi-selection and the saving of edited images behind
 * one AndroidViewModel. fetchPictures and fetchSavedImages query MediaStore on an IO coroutine and
 * join it from a Main coroutine. The results go to PicturesRepository lists keyed by caseType
 * (0–3), or to the saved-pictures list for caseType 4. addPicture and removePicture keep each
 * picture's selected count the same across the four repository lists and the shared
 * selectedPictures list. saveImage writes a PNG through MediaStore on Q and later, or to a public
 * file before Q, and reports the saved path, or "failure", through the save LiveData.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.repositories.PicturesRepository
import unnamed.DrawableManager
import unnamed.ObservableFlag
import unnamed.ToDate
import unnamed.ToReadableByteCount
import unnamed.ViewModelExceptionHandler
import unnamed.isValidFile
import unnamed.printSuccess

class PictureViewModel(application: Application, val repository: PicturesRepository) :
    AndroidViewModel(application) {

    /**
     * The JvmName is needed because the property's generated getter and the private
     * getDiComponent() function below would otherwise have the same JVM signature. The lazy
     * delegate builds the DrawableManager on first use, which is in canSelectPicture.
     */
    @get:JvmName("diComponentValue")
    private val diComponent: DrawableManager by lazy { DrawableManager() }
    private val application: Application = application
    private val myFilesDirectory = application.resources.getString(R.string.storage_bucket_name)
    /**
     * This caseType picks which repository LiveData getPictureLiveData returns. fetchPictures and
     * setCaseType overwrite it.
     */
    private var caseType = 0
    var functionName = "-"
    var featureType = 0
    /**
     * cancelSavingFile cancels this Deferred, but the shown code never assigns it, so it stays
     * null unless set from elsewhere.
     */
    private var deferredTask: Deferred<Unit>? = null
    var exceptionHandler: CoroutineExceptionHandler = ViewModelExceptionHandler(this)
    /**
     * Holds the Deferred of the most recent save started by saveFile, so that cancelSavingFile can
     * cancel it. Each save replaces the previous reference.
     */
    var async: Deferred<Unit>? = null
    private val navigationMutableLiveData = ObservableFlag<Picture>()
    private var saveMutableLiveData = ObservableFlag<String>()
    /**
     * Backing list for the saved-pictures screen (caseType 4). Handlers replace its contents with
     * fresh copies, and readers get a snapshot from getSavedPictureList.
     */
    val _savedPictureList = mutableListOf<Picture>()
    /**
     * Saved pictures the user has picked. Entries are matched by their file, not by object
     * identity, because the saved list is rebuilt from copies after every change.
     */
    private val _selectedSavedPictureList = mutableListOf<Picture>()
    private val savedListMutableLiveData = MutableLiveData<List<Picture>>()
    /**
     * True only when every saved picture is selected. An empty saved list with an empty selection
     * also counts as all selected, since 0 == 0.
     */
    private val _selectionIcon = ObservableFlag<Boolean>()

    /**
     * Plain flag that mirrors the last value given to _multiSelection, so callers can read it at
     * once without observing.
     */
    private var isMultiSelectionEnabled = false
    private val _multiSelection = MutableLiveData<Boolean>()

    /**
     * Writes the camera drawable as a PNG into the cache dir, so that the camera placeholder entry
     * in fetchPictures has a real File and file Uri. Each fetchPictures call creates a new file.
     */
    private fun createDummyFile(): File {
        val drawable =
            application.applicationContext.getDrawable(
                R.drawable.img_pictures_camera
            )
        // The cast needs the resource to load as a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        val bitmap = (drawable as BitmapDrawable).bitmap

        // The name has no extension, for example "PCM_12345". createNewFile only makes the empty
        // file, which the bytes below then fill.
        val file = File(application.applicationContext.cacheDir, "PCM_" + System.currentTimeMillis())
        file.createNewFile()
        val bos = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val bitMapData = bos.toByteArray()
        val fos = FileOutputStream(file)
        fos.write(bitMapData)
        fos.flush()
        fos.close()
        return file
    }

    private fun getDiComponent() = diComponent

    /**
     * Name used for saved images. saveFile adds ".png", and saveOnLowerDevices calls this again,
     * so its file name can differ by milliseconds from the one saveFile built.
     */
    internal fun getPicName() = "PCM_" + System.currentTimeMillis()

    /**
     * Picks the MediaStore column to match against: relative_path on Q and later, where it holds a
     * path such as "DCIM/" with no volume root, and the absolute _data path before Q.
     */
    internal fun getSelection(caseType: Int): String? {

        // caseType 0 lists every picture, so it needs no selection
        return when (caseType == 0) {
            true -> null
            false -> when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                true -> "relative_path LIKE ?"
                false -> "_data LIKE ?"
            }
        }

    }

    /**
     * Supplies the single LIKE argument for getSelection's placeholder. On Q+, patterns are
     * prefixes of relative_path; before Q, they match anywhere in _data. Example: caseType 2 on Q
     * gives "Download/%"; before Q it gives "%Download%", which matches
     * "/storage/emulated/0/Download/x.png".
     */
    internal fun getDirectory(caseType: Int): Array<String>? {
        return when (caseType) {
            1 -> {
                when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    true -> arrayOf("${Environment.DIRECTORY_DCIM}" + "/" + "%",)
                    false -> arrayOf("%" + "${Environment.DIRECTORY_DCIM}" + "%",)
                }
            }

            2 -> {
                when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    true -> arrayOf("${Environment.DIRECTORY_DOWNLOADS}" + "/%",)
                    false -> arrayOf("%" + "${Environment.DIRECTORY_DOWNLOADS}" + "%",)
                }
            }

            3 -> {
                // The same pattern serves both API paths because it is wrapped in % on both sides,
                // so it matches the folder name anywhere in relative_path or _data.
                arrayOf("%WhatsApp Images%")
            }

            4 -> {
                when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // This matches the same Pictures/<storage bucket> folder that both save paths
                    // write into, so caseType 4 lists this app's own saved images.
                    true -> arrayOf("${Environment.DIRECTORY_PICTURES}" + "/" + "$myFilesDirectory" + "%",)
                    false -> arrayOf("%" + "${Environment.DIRECTORY_PICTURES}" + "/" + "$myFilesDirectory" + "%",)
                }
            }

            else -> null
        }
    }

    /**
     * Returns a copy, so callers that iterate it are not affected when handlers clear and refill
     * _savedPictureList.
     */
    internal fun getSavedPictureList() = _savedPictureList.toList()

    /**
     * Both save paths report their outcome only through saveMutableLiveData. An exception in
     * either coroutine goes to exceptionHandler instead.
     */
    private fun saveFile(bitmap: Bitmap?, file: File?) {
        val baseFunction = "saveFile"
        functionName = baseFunction

        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            // The write runs on IO while the Main coroutine only awaits it. Storing the Deferred
            // in async is what lets cancelSavingFile stop a save that is still running.
            async = CoroutineScope(Dispatchers.IO + exceptionHandler).async {
                val picId = getPicName()
                val fileName: String = "${picId}.png"
                when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    true -> saveOnHigherDevices(fileName, bitmap, file)
                    false -> saveOnLowerDevices(bitmap, file)
                }
            }
            async?.await()
        }
    }

    /**
     * Every picture's selected count is restored from repository.selectedPictures. Pictures
     * deselected in an earlier session therefore come back with their counts after each refresh.
     */
    fun fetchPictures(caseType: Int, featureType: Int) {
        // Created before the coroutine starts, so the file exists whether or not the placeholder
        // is added below.
        val dummyFile = createDummyFile()
        functionName = "fetchPictures"
        this.featureType = featureType
        this.caseType = caseType
        // The outer Main coroutine joins the IO job, so pictureList is fully built before the
        // repository is updated on the main thread. Nothing else touches pictureList while the IO
        // job fills it.
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {

            val pictureList = mutableListOf<Picture>()
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

                // the full listing starts with a camera placeholder for these features
                if (caseType == 0) {
                    if (featureType == 0 || featureType == 2 || featureType == 3) {
                        pictureList.add(
                            Picture(
                                "camera",
                                dummyFile,
                                Uri.fromFile(dummyFile),
                                "camera",
                                "camera",
                                "camera",
                                "camera",
                                0L,
                                0L,
                                0L,
                                0
                            )
                        )
                    }
                }

                // Only these five columns are read. DATA is needed both for the File and, before
                // Q, for the path match in getSelection.
                val projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.SIZE
                )

                val selectionAll = getSelection(caseType = caseType)

                val selectionArgsAll = getDirectory(caseType)

                val sortOrderAll = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

                // A null cursor (provider unavailable) leaves pictureList with at most the
                // placeholder, which is then cleared below.
                val cursor =
                    application.applicationContext.contentResolver.query(
                        MediaStore.Images.Media.getContentUri("external"),
                        projection,
                        selectionAll,
                        selectionArgsAll,
                        sortOrderAll
                    )

                if (cursor != null) {

                    val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val pathColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val dateAddedColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                    val dateModifiedColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                    val sizeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)

                    if (cursor.moveToFirst()) {
                        // Snapshot taken once, so the whole cursor loop matches against a fixed
                        // selection even if addPicture changes selectedPictures on another thread.
                        val previousPictureList = repository.selectedPictures.toList()

                        do {
                            // The content Uri comes from the row _ID. The name variable below is
                            // that same _ID string, not the display name.
                            val  uri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.getContentUri("external"),
                                cursor.getString(idColumnIndex).toLong()
                            )
                            val name = cursor.getString(idColumnIndex)
                            val file = File(cursor.getString(pathColumnIndex))
                            val dateAdded = cursor.getLong(dateAddedColumnIndex)
                            val dateModified = cursor.getLong(dateModifiedColumnIndex)
                            val size = cursor.getLong(sizeColumnIndex)

                            // This id joins path, _ID and dateAdded with underscores. Example:
                            // "/sdcard/DCIM/a.jpg", _ID "42" and dateAdded 7 give
                            // "/sdcard/DCIM/a.jpg_42_7". addPicture and removePicture find the
                            // same image in every list by this id.
                            val absoluteFile = "${file.toString()}${"_"}${name}${"_"}${dateAdded}"

                            val picture = Picture(
                                absoluteFile,
                                file,
                                uri,
                                file.name,
                                (dateAdded * 1000).ToDate(),
                                (1000 * dateModified).ToDate(),
                                size.ToReadableByteCount(),
                                dateAdded,
                                dateModified,
                                size,
                                0
                            )

                            // Rows that fail isValidFile are dropped and never reach the
                            // repository.
                            if (file.isValidFile()) {
                                // Counts duplicates in the selection. Example: selectedPictures
                                // [A, B, A] gives {A: 2, B: 1}, so row A gets selected = 2 and row
                                // C stays 0.
                                val countOfPic = previousPictureList
                                    .groupBy { it.id }
                                    .mapValues { it.value.size }

                                countOfPic.entries.forEach {
                                    if (picture.id == it.key) {
                                        picture.selected = it.value
                                    }
                                }

                                pictureList.add(picture)
                            }
                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                }
            }.join()

            if (caseType == 0) {
                if (featureType == 0 || featureType == 2 || featureType == 3) {
                    // only the camera placeholder was found
                    if (pictureList.size == 1) {
                        pictureList.clear()
                    }
                }
            }
            // Stores a new ArrayList, so the repository never holds the list this coroutine built.
            repository.setListByType(caseType, ArrayList(pictureList))

        }
    }

    /**
     * Builds the saved-pictures list (caseType 4 by default) and publishes it with setValue, which
     * is allowed here because this coroutine runs on Dispatchers.Main.
     */
    fun fetchSavedImages(caseType: Int = 4, limit: Int = -1) {
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            val pictureList = mutableListOf<Picture>()
            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

                val projection = arrayOf(
                    MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.DATE_MODIFIED,
                    MediaStore.Images.Media.SIZE
                )

                val selectionAll = getSelection(caseType = caseType)

                val selectionArgsAll = getDirectory(caseType)

                val sortOrderAll = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

                val cursor =
                    application.contentResolver.query(
                        MediaStore.Images.Media.getContentUri("external"),
                        projection,
                        selectionAll,
                        selectionArgsAll,
                        sortOrderAll
                    )

                if (cursor != null) {

                    val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                    val pathColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val dateAddedColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                    val dateModifiedColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
                    val sizeColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)

                    if (cursor.moveToFirst()) {
                        // items counts kept pictures plus one. Example: with limit 3, rows 1 and 2
                        // are added with hasMore true, and row 3 is added with hasMore false (3 <
                        // 3 fails), so the loop stops after 3 pictures.
                        var items = 1
                        var hasMore: Boolean
                        do {
                            // a limit below 1 means no limit
                            hasMore = limit < 1 || items < limit
                            val uri =
                                ContentUris.withAppendedId(
                                    MediaStore.Images.Media.getContentUri("external"),
                                    cursor.getString(idColumnIndex).toLong()
                                )
                            val file = File(cursor.getString(pathColumnIndex))
                            val dateAdded = cursor.getLong(dateAddedColumnIndex)
                            val dateModified = cursor.getLong(dateModifiedColumnIndex)
                            val size = cursor.getLong(sizeColumnIndex)
                            // Unlike fetchPictures, this id has no underscores or _ID, so
                            // saved-picture ids never match the gallery ids used by addPicture and
                            // removePicture.
                            val absoluteFile = "${file.toString()}${dateAdded}"
                            val picture = Picture(
                                absoluteFile,
                                file,
                                uri,
                                file.name,
                                (dateAdded * 1000).ToDate(),
                                (1000 * dateModified).ToDate(),
                                size.ToReadableByteCount(),
                                dateAdded,
                                dateModified,
                                size,
                                0
                            )

                            // Missing files set hasMore back to true and do not advance items, so
                            // they never use up the limit.
                            if (file.exists()) {
                                pictureList.add(picture)
                                items++
                            } else {
                                hasMore = true
                            }
                        } while (cursor.moveToNext() && hasMore)
                    }
                    cursor.close()
                }
            }.join()

            // Replaces the list wholesale, so any selected flags left on old entries are lost.
            // _selectedSavedPictureList is not cleared here.
            _savedPictureList.clear()
            _savedPictureList.addAll(pictureList)
            // Publishes a snapshot rather than the backing list.
            savedListMutableLiveData.setValue(getSavedPictureList())
        }
    }

    /**
     * Cancelling the Deferred stops the IO work, but a MediaScanner callback that is already
     * queued can still post a saved path.
     */
    fun cancelSavingFile() {
        deferredTask?.cancel()
        async?.cancel()
    }

    /**
     * Resets the saved list and selection without emitting a new saved list, so observers keep
     * their last list until the next fetchSavedImages.
     */
    fun clearSavedList() {
        _savedPictureList.clear()
        _selectedSavedPictureList.clear()
        isMultiSelectionEnabled = false
        _multiSelection.setValue(false)
    }

    /**
     * In feature modes 0 and 6, a tap adds one more use of the picture. The same picture can be
     * added many times, and its selected count then equals the number of copies in
     * selectedPictures.
     */
    fun addPicture(picture: Picture) {
        when (featureType) {
            0, 6 -> {
                CoroutineScope(Dispatchers.Default).launch {
                    val key = picture.id
                    // Increments the passed object first. The four repository lists hold separate
                    // Picture objects from separate fetches, so the new count is copied to each by
                    // id.
                    picture.selected += 1

                    // Each list that contains the id gets the new count, and its LiveData gets the
                    // changed index so the adapter can refresh one row. A list without the id only
                    // logs -1.
                    val allPicturesList = repository.getListByType(0)
                    val allIndex = allPicturesList.indexOfFirst { it.id == key }
                    when (allIndex != -1 && allIndex < allPicturesList.size && allPicturesList.isNotEmpty()) {
                        true -> {
                            repository.getListByType(0)[allIndex].selected = picture.selected
                            repository.allPicturesFlow.postValue(allIndex)
                        }
                        false -> Log.e("TAG_MyTag", "addPicture: All Photos: " + allIndex)
                    }

                    val cameraPicturesList = repository.getListByType(1)
                    val cameraIndex = cameraPicturesList.indexOfFirst { it.id == key }
                    when (cameraIndex != -1 && cameraIndex < cameraPicturesList.size && cameraPicturesList.isNotEmpty()) {
                        true -> {
                            repository.getListByType(1)[cameraIndex].selected = picture.selected
                            repository.cameraPicturesFlow.postValue(cameraIndex)
                        }
                        false -> Log.e("TAG_MyTag", "addPicture: Camera: " + cameraIndex)
                    }

                    val downloadsPictureList = repository.getListByType(2)
                    val downloadIndex = downloadsPictureList.indexOfFirst { it.id == key }
                    when (downloadIndex != -1 && downloadIndex < downloadsPictureList.size && downloadsPictureList.isNotEmpty()) {
                        true -> {
                            repository.getListByType(2)[downloadIndex].selected = picture.selected
                            repository.downloadPicturesFlow.postValue(downloadIndex)
                        }
                        false -> Log.e("TAG_MyTag", "addPicture: Download: " + downloadIndex)
                    }

                    val whatsAppPictureList = repository.getListByType(3)
                    val whatsAppIndex = whatsAppPictureList.indexOfFirst { it.id == key }
                    when (whatsAppIndex != -1 && whatsAppIndex < whatsAppPictureList.size && whatsAppPictureList.isNotEmpty()) {
                        true -> {
                            repository.getListByType(3)[whatsAppIndex].selected = picture.selected
                            repository.secondDownloadPicturesFlow.postValue(whatsAppIndex)
                        }
                        false -> Log.e("TAG_MyTag", "addPicture: WhatsApp: " + whatsAppIndex)
                    }

                    // The newest pick goes to the front. postValue is used because this runs on
                    // Dispatchers.Default.
                    repository.selectedPictures.add(0, picture)
                    repository.selectedPicturesLiveData.postValue(repository.selectedPictures.toList())
                    // Mode 6 also opens the picture after recording it, while mode 0 only records
                    // it.
                    if (featureType == 6) {
                        navigationMutableLiveData.postValue(picture)
                    }
                }
            }

            // other features open the picture right away
            else -> {
                navigationMutableLiveData.postValue(picture)
            }
        }
    }

    /**
     * Mirrors addPicture: the count is lowered by one in each repository list holding the id, and
     * one matching entry leaves selectedPictures. The passed object's own count is changed only if
     * it is one of those list entries.
     */
    fun removePicture(picture: Picture) {
        CoroutineScope(Dispatchers.Default).launch {
            val key = picture.id

            val allPicturesList = repository.getListByType(0)
            val allIndex = allPicturesList.indexOfFirst { it.id == key }
            if (allIndex != -1 && allIndex < allPicturesList.size && allPicturesList.isNotEmpty()) {
                // Decrements the list's own entry, not the passed picture, so the lists stay in
                // step with each other.
                allPicturesList[allIndex].selected -= 1
                repository.allPicturesFlow.postValue(allIndex)
            }

            val cameraPicturesList = repository.getListByType(1)
            val cameraIndex = cameraPicturesList.indexOfFirst { it.id == key }
            if (cameraIndex != -1 && cameraIndex < cameraPicturesList.size && cameraPicturesList.isNotEmpty()) {
                cameraPicturesList[cameraIndex].selected -= 1
                repository.cameraPicturesFlow.postValue(cameraIndex)
            }

            val downloadsPictureList = repository.getListByType(2)
            val downloadIndex = downloadsPictureList.indexOfFirst { it.id == key }
            if (downloadIndex != -1 && downloadIndex < downloadsPictureList.size && downloadsPictureList.isNotEmpty()) {
                downloadsPictureList[downloadIndex].selected -= 1
                repository.downloadPicturesFlow.postValue(downloadIndex)
            }

            val whatsAppPictureList = repository.getListByType(3)
            val whatsAppIndex = whatsAppPictureList.indexOfFirst { it.id == key }
            if (whatsAppIndex != -1 && whatsAppIndex < whatsAppPictureList.size && whatsAppPictureList.isNotEmpty()) {
                whatsAppPictureList[whatsAppIndex].selected -= 1
                repository.secondDownloadPicturesFlow.postValue(whatsAppIndex)
            }

            // MutableList.remove drops only the first equal element. One of several duplicate
            // picks is removed, matching the single decrement above.
            repository.selectedPictures.remove(picture)
            repository.selectedPicturesLiveData.postValue(repository.selectedPictures.toList())
        }
    }

    /**
     * Compared against the configured maximum. Example: with maxSelection 9 and 9 picks, this is
     * false.
     */
    val canSelectPicture: Boolean
        get() = repository.selectedPictures.toList().size < getDiComponent().galleryConfig.maxSelection

    /**
     * A collage needs at least two picks, and duplicates count. The same photo picked twice gives
     * true.
     */
    val canCreateCollage: Boolean
        get() = repository.selectedPictures.toList().size > 1

    fun saveImage(file: File) {
        val baseFunction = "saveImage : File"
        functionName = baseFunction

        saveFile(null, file)
    }

    /**
     * A drawable takes priority over a bitmap. When both are null, "failure" is set at once with
     * setValue, so this overload must be called on the main thread.
     */
    fun saveImage(drawable: Drawable? = null, bitmap: Bitmap? = null) {
        val baseFunction = "saveImage"
        functionName = baseFunction

        if (drawable != null) {
            functionName = "$baseFunction : Drawable"
            saveFile(drawable.toBitmap(), null)
        } else if (bitmap != null) {
            functionName = "$baseFunction : Bitmap"
            saveFile(bitmap, null)
        } else {
            printSuccess(application.applicationContext, "saveImageFromDrawable", "Drawable", "is Null")
            saveMutableLiveData.setValue("failure")
        }
    }

    /**
     * Pre-Q path: writes straight to Pictures/<storage bucket>/PCM_<millis>.png on public storage,
     * then asks the media scanner to index it so MediaStore queries such as fetchSavedImages can
     * find it.
     */
    internal fun saveOnLowerDevices(bitmap: Bitmap?, file: File?) {
        val context = application.applicationContext
        val myDir = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            "$myFilesDirectory/${getPicName()}${".png"}"
        )

        // Creates the bucket folder on first save. Without it, FileOutputStream would fail because
        // the folder does not exist.
        myDir.parentFile?.mkdirs()

        // A bitmap is compressed as PNG; the quality 100 has no effect for PNG. With no bitmap,
        // the elvis branch copies the given file instead.
        bitmap?.let { bmp -> FileOutputStream(myDir).use { out -> bmp.compress(Bitmap.CompressFormat.PNG, 100, out) } }
            ?: run {
                // Copies the source file byte for byte through FileChannel.transferTo, with no
                // re-encoding.
                val fileInput = FileInputStream(file)
                val fileOutput = FileOutputStream(myDir)
                val src = fileInput.channel
                val dst = fileOutput.channel
                src.transferTo(0, src.size(), dst)
                fileInput.close()
                fileOutput.close()
            }

        // The saved path is posted only from the scan callback, which may run off the main thread,
        // after the file is on disk and indexed.
        MediaScannerConnection.scanFile(
            context,
            arrayOf(myDir.toString()),
            null
        ) { newFile, _ ->
            printSuccess(context, "saveFile", "scanFile", "Saved Successfully to $newFile")
            saveMutableLiveData.postValue(myDir.toString())
        }
    }

    /**
     * Q and later: inserts a MediaStore row first, then writes into the stream it returns. If
     * insert or openOutputStream returns null, nothing is written and nothing is posted.
     */
    internal fun saveOnHigherDevices(fileName: String, bitmap: Bitmap?, file: File?) {
        val context = application.applicationContext
        val contentResolver = context.contentResolver
        val content = ContentValues()
        content.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        content.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        // RELATIVE_PATH places the file under Pictures/<storage bucket>, the same folder
        // getDirectory(4) looks in.
        content.put(
            MediaStore.MediaColumns.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES + File.separator + myFilesDirectory
        )

        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, content)

        uri?.let { imageUri ->
            val outputStream = contentResolver.openOutputStream(imageUri)

            outputStream?.use {
                // Absolute path built from the same folder and file name. It is used only as the
                // scan target and as the result string posted to observers.
                val myDir = File(
                    Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES
                    ), "$myFilesDirectory/$fileName"
                )

                // Scanning starts while the output stream is still open inside use, before the
                // stream is closed.
                if (bitmap != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(myDir.toString()),
                        null
                    ) { newFile, _ ->
                        printSuccess(context, "saveFile", "scanFile", "Saved Successfully to $newFile")
                        printSuccess(context, "saveFile", "scanFile", "Saved Successfully to $myDir")
                        saveMutableLiveData.postValue(myDir.toString())
                    }
                } else {
                    // File input is copied as raw bytes, so the output is labelled image/png
                    // whatever the source file's format is.
                    val fileInput = FileInputStream(file)
                    fileInput.copyTo(it)
                    fileInput.close()
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(myDir.toString()),
                        null
                    ) { newFile, _ ->
                        printSuccess(context, "saveFile", "scanFile", "Saved Successfully to $newFile")
                        saveMutableLiveData.postValue(myDir.toString())
                    }
                }
            }
        }
    }

    /** The repository's list for the current caseType: 0 all, 1 camera, 2 downloads, 3 WhatsApp. */
    fun getPictureLiveData(): LiveData<List<Picture>> = when (caseType) {
        1 -> repository.cameraPicturesLiveData
        2 -> repository.downloadPicturesLiveData
        3 -> repository.secondDownloadPicturesLiveData
        else -> repository.allPicturesLiveData
    }

    fun getNavigationLiveData(): LiveData<Picture> = navigationMutableLiveData
    fun getSavedListLiveData(): LiveData<List<Picture>> = savedListMutableLiveData
    fun getSaveLiveData(): LiveData<String> = saveMutableLiveData
    fun getSelectionIcon(): LiveData<Boolean> = _selectionIcon
    fun getSelectedSavedPictureList() = _selectedSavedPictureList.toList()
    fun getMultiSelection(): LiveData<Boolean> = _multiSelection
    fun isMultiSelectionEnabled() = isMultiSelectionEnabled
    /**
     * Returns the caseType last set by fetchPictures or setCaseType, which is also what
     * getPictureLiveData switches on.
     */
    fun getCaseType() = caseType

    fun setCaseType(it: Int) {
        caseType = it
    }

    fun setMultiSelectionEnabled(it: Boolean) {
        isMultiSelectionEnabled = it
    }

    /**
     * Clears the picks and posts false for multi-selection. It does not re-emit the saved list, so
     * the selected flags on its entries stay as they were.
     */
    fun clearSelection() {
        _selectedSavedPictureList.clear()
        updateMultiSelection()
    }

    /**
     * Toggles between all and none. Example: with 3 saved and 3 selected, every copy gets 0 and
     * the picks clear. With 3 saved and 1 selected, every copy gets 1 and all 3 become picks.
     */
    fun selectSavedAll() {
        val list = arrayListOf<Picture>()
        getSavedPictureList().forEach {
            // Copies are changed and published, and the backing list is then replaced by them. The
            // objects handed out earlier keep their old flags.
            list.add(Picture.copyOf(it))
        }

        val isSelected = when(_selectedSavedPictureList.size == getSavedPictureList().size) {
            true -> {
                list.forEach {
                    it.selected = 0
                }
                savedListMutableLiveData.setValue(list)
                _savedPictureList.clear()
                _savedPictureList.addAll(list)
                _selectedSavedPictureList.clear()
                isMultiSelectionEnabled = false
                false
            }
            false -> {
                _selectedSavedPictureList.clear()
                // Adds the entries as they were before the copies replace them. This still works
                // because selection is matched by file.
                _selectedSavedPictureList.addAll(getSavedPictureList())
                list.forEach {
                    it.selected = 1
                }
                savedListMutableLiveData.setValue(list)
                _savedPictureList.clear()
                _savedPictureList.addAll(list)
                isMultiSelectionEnabled = true
                true
            }
        }

        _multiSelection.setValue(isSelected)
        // Computed after either branch. In the deselect branch the pick list is empty, so this is
        // true only when the saved list is empty too.
        _selectionIcon.setValue(when (_selectedSavedPictureList.size == getSavedPictureList().size) {
            true -> true
            false -> false
        })
    }

    /**
     * Multi-selection mode is on exactly when at least one saved picture is picked. postValue
     * makes this safe to call from any thread.
     */
    fun updateMultiSelection() {
        isMultiSelectionEnabled = getSelectedSavedPictureList().isNotEmpty()
        _multiSelection.postValue(isMultiSelectionEnabled)
    }

    /**
     * Toggles one saved picture. If its file is not among the picks it is added and its copy gets
     * 1; otherwise it is removed and its copy gets 0. _multiSelection is left to
     * updateMultiSelection.
     */
    fun onSavedPictureClick(picture: Picture) {
        val file = picture.file
        val list = arrayListOf<Picture>()
        getSavedPictureList().forEach {
            list.add(Picture.copyOf(it))
        }

        var isExist = -1
        // Matched by file because the entries in the saved list are new copies after every change,
        // so object identity cannot be relied on.
        for ((index, item) in getSelectedSavedPictureList().withIndex()) {
            if (item.file == file) {
                isExist = index
                break
            }
        }

        when (isExist) {
            -1 -> {
                // The caller's object is stored as the pick. Later lookups go by file, so it need
                // not be the copy that is published.
                _selectedSavedPictureList.add(picture)
                var index = -1
                for ((position, item) in getSavedPictureList().withIndex()) {
                    if (item.file == file) {
                        index = position
                        break
                    }
                }

                index.takeIf { (it != -1) && (it < getSavedPictureList().size) && getSavedPictureList().isNotEmpty() }?.let {
                    list[it].selected = 1
                }
            }

            else -> {
                _selectedSavedPictureList.removeAt(isExist)

                var index = -1
                for ((position, item) in getSavedPictureList().withIndex()) {
                    if (item.file == file) {
                        index = position
                        break
                    }
                }
                index.takeIf { (it != -1) && (it < getSavedPictureList().size) && getSavedPictureList().isNotEmpty() }?.let {
                    list[it].selected = 0
                }
            }
        }
        // The published list and the backing list are both the new copies, so the next click
        // rebuilds from the updated flags.
        savedListMutableLiveData.setValue(list)
        _savedPictureList.clear()
        _savedPictureList.addAll(list)

        // The icon shows all-selected only when every saved picture is picked. Example: 2 saved
        // with 1 picked gives false, and clicking the other gives true.
        _selectionIcon.setValue(when (_selectedSavedPictureList.size == getSavedPictureList().size) {
            true -> true
            false -> false
        })
    }
}
