/*
 * Loads device images from MediaStore, filtered by folder category, into Picture lists. It also
 * tracks which saved pictures are selected and writes images into the app's own folder under
 * Pictures. fetchPictures sends its results to PicturesRepository, while fetchSavedImages keeps
 * its own saved list here and publishes it through LiveData. fetchPictures records caseType and
 * featureType before launching its query, and addPicture later branches on that featureType.
 * onSavedPictureClick and selectSavedAll rework _savedPictureList and _selectedSavedPictureList,
 * so fetchSavedImages has to fill the saved list before they are useful. Saving runs on the IO
 * dispatcher and reports the resulting path through saveLiveData once the media scan calls back.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.viewModels

import android.app.Application
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.MediaStore.Images.Media
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.ByteArrayOutputStream
import unnamed.ViewModelExceptionHandler
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import minebex.photoeditor.layout.collagemaker.photo.grid.R
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.repositories.PicturesRepository
import unnamed.Convertion
import unnamed.ObservableFlag
import unnamed.availability
import unnamed.logMessage

class PicturesViewModel(private val repository: PicturesRepository,
                        val app: Application) : ViewModel() {
    /**
     * The bucket name serves as the subfolder under Pictures in both save paths and in the
     * category 4 query filter, so the images written here are the ones that category lists.
     */
    val myFilesDirectory: String = app.resources.getString(R.string.storage_bucket_name)
    private val savedListMutableLiveData = MutableLiveData<Any>()
    /**
     * Receives the saved file path from the media scan callback, or the string "failure" when
     * saveImage gets neither a drawable nor a bitmap.
     */
    private var saveMutableLiveData = ObservableFlag<Any>()
    /**
     * Reassigned when fetchPictures, saveFile and each saveImage overload start; the exception
     * handler is built with this instance.
     */
    var functionName = "Nill"

    /**
     * Set by addPicture with the chosen picture for any featureType other than 0.
     */
    private val navigationMutableLiveData = ObservableFlag<Any>()

    /**
     * PNG-encodes the camera drawable at quality 100 into a cache file named PCM_ plus the current
     * millis, with no extension, for use as the camera tile's file. The drawable must be a
     * BitmapDrawable, or the cast throws.
     */
    private fun createDummyFile(): File {
        val drawable = app.applicationContext.getDrawable(R.drawable.img_pictures_camera)
        val bitmap = (drawable as BitmapDrawable).bitmap
        val imgTime = System.currentTimeMillis()

        // Two calls within the same millisecond share a name; createNewFile then returns false and
        // the write below overwrites the existing bytes.
        val f = File(app.applicationContext.cacheDir, "${"PCM_"}${imgTime}")
        f.createNewFile()

        val bos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos)
        val bitmapData = bos.toByteArray()

        val fos = FileOutputStream(f)
        fos.write(bitmapData)
        fos.flush()
        fos.close()
        return f
    }

    // caseType 0 queries without a folder filter
    internal fun getDirectory(caseType: Int): Array<String>? {
        // Gives the single LIKE argument for getSelection's placeholder. On Q and later it matches
        // a RELATIVE_PATH prefix, so "DCIM/%" matches "DCIM/Camera/". Below Q it matches anywhere
        // in the absolute DATA path, as in "%DCIM%". Case 3 uses a substring pattern on both.
        // Values outside 0 to 4 give null.
        return when (caseType) {
            0 -> null
            1 -> arrayOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Environment.DIRECTORY_DCIM + "/" + "%"
                else "%${Environment.DIRECTORY_DCIM}%"
            )
            2 -> arrayOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Environment.DIRECTORY_DOWNLOADS + "/" + "%"
                else "%${Environment.DIRECTORY_DOWNLOADS}%"
            )
            3 -> arrayOf("%WhatsApp Images%")
            4 -> arrayOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) "${Environment.DIRECTORY_PICTURES}/$myFilesDirectory" + "%"
                else "%${Environment.DIRECTORY_PICTURES}/$myFilesDirectory" + "%"
            )
            else -> { null }
        }
    }

    /**
     * Builds a one-placeholder clause whose column depends on the API level, because RELATIVE_PATH
     * exists only from Q on and DATA holds the absolute path before that. It has to be paired with
     * getDirectory for the same caseType.
     */
    internal fun getSelection(caseType: Int): String? {
        if (caseType == 0){
            return null
        }
        else {
            return when {
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) -> {
                    "${MediaStore.Images.Media.RELATIVE_PATH} LIKE ?"
                }
                else -> {
                    "${MediaStore.Images.Media.DATA} LIKE ?"
                }
            }
        }
    }

    /**
     * Holds the most recent save job so that cancelSavingFile can reach it. Each saveFile call
     * replaces it.
     */
    internal var async: Deferred<Unit>? = null

    /**
     * Every read produces a fresh name; at millis 1000 it gives PCM_1000.
     */
    internal val picName: String get() = "${"PCM_"}${System.currentTimeMillis()}"

    /**
     * Added to the context of every coroutine launched here, so exceptions thrown in the IO blocks
     * are passed to it.
     */
    internal var exceptionHandler = ViewModelExceptionHandler(this)

    /**
     * Inserts a MediaStore row with a display name, a PNG mime type and the relative path
     * Pictures/<bucket>, then compresses the bitmap into the output stream of the returned uri.
     * When the insert or openOutputStream returns null, nothing is written and saveLiveData gets
     * no value. A null bitmap leaves the row in place with no data.
     */
    internal fun saveOnHigherDevices(filePath: String, bitmap: Bitmap?) {
        val applicationContext = app.applicationContext
        val resolver = applicationContext.contentResolver
        val contentValues = ContentValues()

        contentValues.apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filePath)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + myFilesDirectory)
        }

        val image_uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        image_uri?.let {
            resolver.openOutputStream(it)?.use { os ->
                bitmap?.compress(Bitmap.CompressFormat.PNG, 100, os)
                //                apis 29+
                val publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                // Rebuilds the absolute path that matches the RELATIVE_PATH given above; it is
                // used for the scan and as the posted result.
                val file = File(publicDirectory, "$myFilesDirectory/$filePath")
                MediaScannerConnection.scanFile(applicationContext, arrayOf(file.toString()), null, { s, _ ->
                    applicationContext.logMessage("saveFile", "scanFile", "Saved Successfully to $s")
                    applicationContext.logMessage("saveFile", "scanFile", "Saved Successfully to $file")
                    // Uses postValue because the scan callback is not guaranteed to run on the
                    // main thread.
                    saveMutableLiveData.postValue(file.toString())
                }
                )
            }
        }
    }

    /**
     * Writes straight to Pictures/<bucket>/PCM_<millis>.png. picName is read again here, so the
     * name does not depend on the one saveFile computed. A bitmap is encoded when present;
     * otherwise the source file is copied as is. When both are null, constructing the
     * FileInputStream throws.
     */
    internal fun saveOnLowerDevices(bitmap: Bitmap?, file: File?) {
        val applicationContext = app.applicationContext

//                apis below 29
        val publicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val savedImageFile = File(publicDirectory, "$myFilesDirectory/$picName.png")
        val imagesDir = savedImageFile.parentFile

        imagesDir?.mkdirs()  // Make sure the path directory exists.

        if (bitmap != null) {
            // Encode the file as a PNG image.
            FileOutputStream(savedImageFile).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        else {
            val inputImage = FileInputStream(file)
            val outputImage = FileOutputStream(savedImageFile)

            val inCha = inputImage.channel
            val outCha = outputImage.channel

            // Copies the bytes from channel to channel, from position 0 through the source size,
            // with no intermediate buffer.
            inCha.transferTo(0,inCha.size(),outCha)
            inputImage.close()
            outputImage.close()
        }

        // Registers the new file with MediaStore so that later queries, such as fetchSavedImages,
        // can find it. The callback then posts the path.
        MediaScannerConnection.scanFile(applicationContext,
            arrayOf(savedImageFile.toString()),
            null
            , { s, _ ->
                applicationContext.logMessage("saveFile", "scanFile", "Saved Successfully to $s")
                saveMutableLiveData.postValue(savedImageFile.toString())
            })
    }

    /**
     * Runs the platform-specific save in an IO async, stores it in async and awaits it from a Main
     * coroutine. On Q and later a Bitmap is required, so a file is decoded with BitmapFactory. A
     * decode that returns null leaves the inserted row empty. The name computed here is used only
     * on that branch.
     */
    private fun saveFile(bitmap: Bitmap?, file: File?) {
        functionName = "saveFile"
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            async = CoroutineScope(Dispatchers.IO + exceptionHandler).async {
                val name = picName + ".png"

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    saveOnHigherDevices(name, bitmap ?: file?.let { BitmapFactory.decodeFile(it.path) })
                }
                else {
                    saveOnLowerDevices(bitmap, file)
                }
            }
            async?.await()
        }
    }

    val savedListLiveData: LiveData<Any>
        get() = savedListMutableLiveData

    val saveLiveData: LiveData<Any>
        get() = saveMutableLiveData

    val navigationLiveData: LiveData<Any>
        get() = navigationMutableLiveData

    /**
     * Changed by clearSavedList, selectSavedAll and updateMultiSelection.
     */
    var isMultiSelectionEnabled = false

    private val _savedPictureList = arrayListOf<Picture>()

    /**
     * Each read returns a new copy, so callers cannot change the backing list. Methods that read
     * it several times make a copy each time.
     */
    private val savedPictureList: List<Picture>
        get() = _savedPictureList.toList()

    private val _selectedSavedPictureList = arrayListOf<Picture>()

    val selectedSavedPictureList: List<Picture>
        get() = _selectedSavedPictureList.toList()

    /**
     * Receives true when every saved picture is selected; this includes the case where both lists
     * are empty, since 0 == 0.
     */
    private val _selectionIcon = ObservableFlag<Any>()

    val selectionIcon: LiveData<Any>
        get() = _selectionIcon

    private val _multiSelection = MutableLiveData<Any>()

    val multiSelection: LiveData<Any>
        get() = _multiSelection

    var caseType: Int = 0

    /**
     * Set by fetchPictures and read by addPicture to decide between selecting and navigating.
     */
    private var featureType: Int = 0

    /**
     * The default category 4 is the app's bucket folder. The query runs on IO and is joined; the
     * Main coroutine then replaces the saved list and publishes it with setValue, which has to run
     * on the main thread. Rows come newest modified first, and rows whose file no longer exists
     * are dropped. The selected list is left untouched.
     */
    fun fetchSavedImages(category: Int = 4) {
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {

            val savePictures = arrayListOf<Picture>()

            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

                val projection = arrayOf(
                    Media._ID,
                    Media.DATA,
                    Media.DATE_ADDED,
                    Media.DATE_MODIFIED,
                    Media.SIZE)

                val selection = getSelection(category)
                val selectionArg = getDirectory(category)

                val queryUri = Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

                val cursor = app.contentResolver.query(
                    queryUri,
                    projection,
                    selection,
                    selectionArg,
                    "${Media.DATE_MODIFIED} DESC"
                )

                // With a null cursor, savePictures stays empty and the saved list is still
                // replaced by an empty one.
                cursor?.let {
                    val idColumn = cursor.getColumnIndexOrThrow(Media._ID)
                    val pathColumn = cursor.getColumnIndexOrThrow(Media.DATA)
                    val dateAdded = cursor.getColumnIndexOrThrow(Media.DATE_ADDED)
                    val dateModified = cursor.getColumnIndexOrThrow(Media.DATE_MODIFIED)
                    val sizeColumn = cursor.getColumnIndexOrThrow(Media.SIZE)


                    if (cursor.moveToFirst()) {
                        do {
                            val id = cursor.getString(idColumn)

                            val uri: Uri =
                                ContentUris.withAppendedId(Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                                    id.toLong())
                            val path = cursor.getString(pathColumn)

                            val dateAddedValue = cursor.getLong(dateAdded)
                            val dateModifiedValue = cursor.getLong(dateModified)
                            val sizeValue = cursor.getLong(sizeColumn)

                            val file = File(path)
                            // The identifier is the path with the date-added seconds appended, so
                            // "/p/a.png" added at 1700 gives "/p/a.png1700".
                            val pathTitle = file.toString() + dateAddedValue

                            // DATE_ADDED and DATE_MODIFIED are in seconds, so they are multiplied
                            // by 1000 to milliseconds before Convertion.toDate.
                            val savedPicture = Picture(pathTitle,
                                file,
                                uri,
                                file.name,
                                Convertion.toDate(dateAddedValue * 1000),
                                Convertion.toDate(dateModifiedValue * 1000),
                                Convertion.toSize(sizeValue),
                                dateAddedValue,
                                dateModifiedValue,
                                sizeValue,
                                0)

                            if (file.exists())
                                savePictures.add(savedPicture)

                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                }
            }.join()
            _savedPictureList.clear()
            _savedPictureList.addAll(savePictures)
            savedListMutableLiveData.setValue(savedPictureList)
        }
    }

    /**
     * Creates a new dummy cache file on the calling thread each time it is called. It stores
     * featureType and caseType before launching, so addPicture sees the new values at once. It
     * returns the Main Job so the caller can cancel or join it, and the finished list goes to
     * repository.setListByType.
     */
    fun fetchPictures(caseType: Int, featureType: Int): Job {

        val dummyFile = createDummyFile()
        functionName = "fetchPictures"
        this.featureType = featureType
        this.caseType = caseType

        return CoroutineScope(Dispatchers.Main + exceptionHandler).launch {

            val pictures = arrayListOf<Picture>()

            CoroutineScope(Dispatchers.IO + exceptionHandler).launch {

                // The camera placeholder is added first, and only for the unfiltered case with
                // featureType 2 or 3, so it heads the list ahead of the newest image.
                if (caseType == 0) {
                    if (featureType == 2 || featureType == 3) {
                        val media = Picture(
                            "camera",
                            dummyFile,
                            Uri.fromFile(dummyFile),
                            "camera",
                            "camera",
                            "camera",
                            "camera",
                            0,
                            0,
                            0,
                            0
                        )

                        pictures.add(media)
                    }
                }

                val projection = arrayOf(
                    Media._ID,
                    Media.DATA,
                    Media.DATE_ADDED,
                    Media.DATE_MODIFIED,
                    Media.SIZE)

                val selection = getSelection(caseType)
                val selectionArg = getDirectory(caseType)

                val queryUri = Media.getContentUri(MediaStore.VOLUME_EXTERNAL)

                val cursor = app.applicationContext.contentResolver.query(
                    queryUri,
                    projection,
                    selection,
                    selectionArg,
                    "${Media.DATE_MODIFIED} DESC"
                )

                cursor?.let {
                    val idColumn = cursor.getColumnIndexOrThrow(Media._ID)
                    val pathColumn = cursor.getColumnIndexOrThrow(Media.DATA)
                    val dateAdded = cursor.getColumnIndexOrThrow(Media.DATE_ADDED)
                    val dateModified = cursor.getColumnIndexOrThrow(Media.DATE_MODIFIED)
                    val sizeColumn = cursor.getColumnIndexOrThrow(Media.SIZE)


                    if (cursor.moveToFirst()) {

                        // Taken as a snapshot once, before the loop, so every row is checked
                        // against the same selection. Each row does a linear search by path
                        // string.
                        val selectedPictures = repository.selectedPictures.toList()

                        do {

                            val id = cursor.getString(idColumn)

                            val uri: Uri =
                                ContentUris.withAppendedId(Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                                    id.toLong())
                            // This reads the id column, so the first Picture argument here is the
                            // MediaStore id string. fetchSavedImages uses path plus date added
                            // instead.
                            val name = cursor.getString(idColumn)
                            val path = cursor.getString(pathColumn)

                            val dateAddedValue = cursor.getLong(dateAdded)
                            val dateModifiedValue = cursor.getLong(dateModified)
                            val sizeValue = cursor.getLong(sizeColumn)

                            val file = File(path)

                            val picture = Picture(name,
                                file,
                                uri,
                                file.name,
                                Convertion.toDate(dateAddedValue * 1000),
                                Convertion.toDate(dateModifiedValue * 1000),
                                Convertion.toSize(sizeValue),
                                dateAddedValue,
                                dateModifiedValue,
                                sizeValue,
                                0)


                            // Only rows whose file passes availability() are kept. A kept picture
                            // gets selected set to 1 when its path equals that of an already
                            // selected picture.
                            if (file.availability()) {
                                picture.selected =
                                    if (selectedPictures.firstOrNull { it.file.toString() == picture.file.toString() } != null) 1 else 0

                                pictures.add(picture)
                            }

                        } while (cursor.moveToNext())
                    }
                    cursor.close()
                }
            }.join()

            repository.setListByType(caseType, pictures)
        }
    }

    /**
     * For featureType 0 the picture is put at the front of the selection and a copy is published.
     * Type 6 does the same and also sets navigation. Every other type only sets navigation. For 0
     * and 6 the cap is 10: at size 9 the add succeeds and brings the size to 10, and any later
     * call is ignored without notice.
     */
    fun addPicture(picture: Picture) {
        with(repository) {
            when (featureType) {
                0 -> {
                    with(selectedPictures){
                        if (selectedPictures.size < 10){
                            this.add(0, picture)
                            selectedPicturesLiveData.setValue(selectedPictures.toList())
                        }
                    }
                }
                6 ->{
                    with(selectedPictures){
                        if (this.size < 10){
                            this.add(0, picture)
                            selectedPicturesLiveData.setValue(selectedPictures.toList())
                            navigationMutableLiveData.setValue(picture)
                        }
                    }
                }
                else -> navigationMutableLiveData.setValue(picture)
            }
        }
    }

    /**
     * For an available file, the picture is dropped from the selection, the selection is
     * republished, and repository.removeSelectedPicture is called. Its callback reposts only the
     * first non-empty list, checked in the order all, download, second download, camera, as
     * Picture.copyOf copies so that observers receive new objects. Unavailable files go to
     * updateList.
     */
    fun removePicture(picture: Picture) {
        with(repository) {
            if (picture.file.availability()) {
                selectedPictures.remove(picture)
                selectedPicturesLiveData.setValue(selectedPictures.toList())
                removeSelectedPicture(picture) {
                    if (allPictures.toList().isNotEmpty()) {
                        allPicturesLiveData.postValue(allPictures.map { Picture.copyOf(it) })
                    } else if (downloadPictures.toList().isNotEmpty()) {
                        downloadPicturesLiveData.postValue(downloadPictures.map { Picture.copyOf(it) })
                    } else if (secondDownloadPictures.toList().isNotEmpty()) {
                        secondDownloadPicturesLiveData.postValue(secondDownloadPictures.map { Picture.copyOf(it) })
                    } else if (cameraPictures.toList().isNotEmpty()) {
                        cameraPicturesLiveData.postValue(cameraPictures.map { Picture.copyOf(it) })
                    }
                }
            } else {
                updateList(picture)
            }
        }
    }

    /**
     * Has the same effect as the unavailable-file branch of removePicture.
     */
    fun fileNotExist(picture: Picture) {
        with(repository) {
            updateList(picture)
        }
    }

    /**
     * A drawable takes precedence over a bitmap. With neither, "failure" is posted at once and no
     * coroutine is started.
     */
    fun saveImage(drawable: Drawable? = null, bitmap: Bitmap? = null) {
        functionName = "saveImage"
        if (drawable != null){
            functionName = "saveImage : Drawable"
            saveFile(drawable.toBitmap(), null)
        }
        else if (bitmap != null){
            functionName = "saveImage : Bitmap"
            saveFile(bitmap, null)
        }
        else {
            app.applicationContext.logMessage("saveImageFromDrawable","Bitmap", "is Null")
            app.applicationContext.logMessage("saveImageFromDrawable","Drawable", "is Null")
            saveMutableLiveData.postValue("failure")
        }
    }

    /**
     * On Q and later the file is decoded to a bitmap and re-encoded as PNG; below Q its bytes are
     * copied unchanged.
     */
    fun saveImage(file: File) {
        functionName = "saveImage : File"

        saveFile(null, file)
    }

    /**
     * Toggles the picture's membership in the selection, matching by file equality. It then flips
     * selected on the matching copy of the saved list, publishes the copies and makes them the new
     * backing list. The selection stores the picture exactly as passed, not its copy. For example,
     * with 3 saved and 2 selected, clicking the third adds it, and 3 == 3 sets the icon to true.
     */
    fun onSavedPictureClick(picture: Picture) {
        val file = picture.file

        val array = this.savedPictureList.map { Picture.copyOf(it) }.toTypedArray()
        var index = selectedSavedPictureList.indexOfFirst { it.file == file }

        if (index == -1) {
            _selectedSavedPictureList.add(picture)

            index = this.savedPictureList.indexOfFirst { it.file == file }

            if (index != -1 && index < this.savedPictureList.toTypedArray().size && this.savedPictureList.toTypedArray().isNotEmpty()) {
                array[index].selected = 1
            }
        } else {
            _selectedSavedPictureList.removeAt(index)

            index = this.savedPictureList.indexOfFirst { it.file == file }

            if (index != -1 && index < this.savedPictureList.toTypedArray().size && this.savedPictureList.toTypedArray().isNotEmpty()) {
                array[index].selected = 0
            }

        }

        // Uses setValue, so this method has to be called on the main thread.
        savedListMutableLiveData.setValue(array.toList())

        _savedPictureList.clear()
        _savedPictureList.addAll(array.toList())
        _selectionIcon.setValue(selectedSavedPictureList.size == savedPictureList.size)
    }


    /**
     * Uses the same limit of 10 as addPicture, so it reports whether an add for featureType 0 or 6
     * would succeed.
     */
    val canSelectPicture: Boolean
        get() = repository.selectedPictures.size < 10

    /**
     * Cancellation is cooperative and the save body has no suspension points, so a save that is
     * already running carries on; the cancel only takes effect on one that has not started.
     */
    fun cancelSavingFile(){
        async?.cancel()
    }

    /**
     * Empties both lists and publishes false for multi-selection. savedListLiveData keeps the last
     * list it published.
     */
    fun clearSavedList() {
        _savedPictureList.clear()
        _selectedSavedPictureList.clear()
        isMultiSelectionEnabled = false
        _multiSelection.setValue(isMultiSelectionEnabled)
    }

    /**
     * Works as a toggle. When the selection size equals the saved size, including when both are 0,
     * every copy is cleared and multi-selection turns off. Otherwise every picture is selected and
     * multi-selection turns on. For example, with 5 saved and 2 selected, all 5 become selected
     * and the icon receives true.
     */
    fun selectSavedAll() {
        val oldPictures = savedPictureList.map { Picture.copyOf(it) }.toTypedArray()
        if (selectedSavedPictureList.size == savedPictureList.size) {
            oldPictures.apply {
                for (old in this) {
                    old.selected = 0
                }
            }
            savedListMutableLiveData.setValue(oldPictures.toList())

            _savedPictureList.clear()
            _savedPictureList.addAll(oldPictures.toList())

            _selectedSavedPictureList.clear()

            isMultiSelectionEnabled = false
            _multiSelection.setValue(isMultiSelectionEnabled)
            _selectionIcon.setValue(selectedSavedPictureList.size == savedPictureList.size)
        } else {
            _selectedSavedPictureList.clear()
            _selectedSavedPictureList.addAll(savedPictureList)
            oldPictures.apply {
                for (old in this) {
                    old.selected = 1
                }
            }
            savedListMutableLiveData.setValue(oldPictures.toList())

            _savedPictureList.clear()
            _savedPictureList.addAll(oldPictures.toList())

            isMultiSelectionEnabled = true
            _multiSelection.setValue(isMultiSelectionEnabled)

            _selectionIcon.setValue(selectedSavedPictureList.size == savedPictureList.size)
        }
    }

    /**
     * Uses postValue, so it can be called from any thread and observers get the value
     * asynchronously.
     */
    fun updateMultiSelection() {
        isMultiSelectionEnabled = selectedSavedPictureList.isNotEmpty()
        _multiSelection.postValue(isMultiSelectionEnabled)
    }

    /**
     * Clears only the selection; the selected flags on the saved Picture copies stay as they were.
     */
    fun clearSelection() {
        _selectedSavedPictureList.clear()
        updateMultiSelection()
    }
}
