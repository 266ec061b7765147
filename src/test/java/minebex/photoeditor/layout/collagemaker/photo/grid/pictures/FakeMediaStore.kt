/*
 * Content providers registered under MediaStore.AUTHORITY for Robolectric tests. FakeMediaStore
 * keeps an in-memory SQLite images table whose rows point at real files, and RefusingMediaStore
 * fails every query and insert. addImage inserts a row, which creates the empty file and fills
 * relative_path, _data and the dates. It then writes a 40x30 PNG through openOutputStream, which
 * reaches openFile. query refreshes every row's _size from its file before answering, so sizes
 * include bytes written after the insert. waitFor is the polling helper the tests share.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.pictures

import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentProvider
import android.content.Intent
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Stands in for the system media provider ("media"), which Robolectric lacks: one images table
 * whose rows point at real files under the external storage directory (relative_path +
 * display name), opened, listed and deleted like MediaStore does.
 */
class FakeMediaStore : ContentProvider() {
    /**
     * SQLiteDatabase.create(null) opens an in-memory database, so each installed provider starts
     * empty.
     */
    private lateinit var db: SQLiteDatabase
    /**
     * The parent of the public Pictures directory is the external storage root that relative paths
     * are resolved against.
     */
    private val root: File get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, relative_path TEXT, _display_name TEXT, mime_type TEXT, date_added INTEGER, date_modified INTEGER, _size INTEGER, width INTEGER, height INTEGER)")
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Works on a copy, so the caller's values stay unchanged.
        val v = ContentValues(values)
        val relative = v.getAsString("relative_path") ?: "Pictures/"
        val file = File(File(root, relative), v.getAsString("_display_name"))
        file.parentFile?.mkdirs()
        file.createNewFile()
        val now = System.currentTimeMillis() / 1000
        // Stores the path with exactly one trailing slash: "DCIM/Camera" becomes "DCIM/Camera/",
        // and "Pictures/" stays as it is.
        v.put("relative_path", relative.trimEnd('/') + "/")
        v.put("_data", file.path)
        // Caller-supplied dates are kept; only missing ones get the current time in seconds.
        if (!v.containsKey("date_added")) v.put("date_added", now)
        if (!v.containsKey("date_modified")) v.put("date_modified", now)
        // The new row id becomes the uri's last segment, for example id 1 gives the external
        // images uri followed by /1.
        return ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri("external"), db.insert("images", null, v))
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        // Rewrites _size for every row, not only the queried ones, before the real query runs.
        db.rawQuery("SELECT _id, _data FROM images", null).use { c ->
            while (c.moveToNext()) db.execSQL("UPDATE images SET _size = ? WHERE _id = ?", arrayOf(File(c.getString(1)).length(), c.getLong(0)))
        }
        val (where, args) = byId(uri, selection, selectionArgs)
        return db.query("images", projection, where, args, null, null, sortOrder)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Resolves the file through query, so the same id rules apply. A missing row leaves the
        // cursor empty and getString throws.
        val path = query(uri, arrayOf("_data"), null, null, null).use { it.moveToFirst(); it.getString(0) }
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val (where, args) = byId(uri, selection, selectionArgs)
        // Removes the matching files first, then the rows with the same where clause.
        db.query("images", arrayOf("_data"), where, args, null, null, null).use { while (it.moveToNext()) File(it.getString(0)).delete() }
        return db.delete("images", where, args)
    }

    /**
     * Updates are ignored and report 0 changed rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    override fun getType(uri: Uri) = "image/*"
    /** Delete requests are recorded (the uris the user is asked about) and answered with a PendingIntent. */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        if (method == "create_delete_request") {
            // Requires a "clip_data" extra; the !! throws when it is absent.
            val clip = extras!!.getParcelable("clip_data", ClipData::class.java)!!
            // Replaces, rather than adds to, the uris from any earlier request.
            deleteRequest = (0 until clip.itemCount).map { clip.getItemAt(it).uri }
            return Bundle().apply {
                putParcelable("result", PendingIntent.getActivity(context, 0, Intent("delete_request"), PendingIntent.FLAG_IMMUTABLE))
            }
        }
        return Bundle()
    }

    /**
     * The uris of the last "create_delete_request" call, for tests to read.
     */
    var deleteRequest: List<Uri> = emptyList()

    private fun byId(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        // An id uri such as ".../media/5" selects "_id = ?" with "5" and drops the caller's
        // selection. A collection uri ends in a non-number and passes the selection through.
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to args
        return "_id = ?" to arrayOf(id.toString())
    }

    companion object {
        /**
         * Registers a fresh provider for the media authority; call it before any resolver use.
         */
        fun install(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)

        /** Writes a small PNG under relativePath (e.g. "DCIM/Camera") and registers it. */
        fun addImage(context: android.content.Context, relativePath: String, name: String, color: Int = 0xff3366cc.toInt()): Uri {
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            }
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            context.contentResolver.openOutputStream(uri)!!.use {
                // A single-colour 40x30 PNG at quality 100; the stream comes from openFile in
                // write mode.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            return uri
        }

        /** Runs the main looper while background work finishes, until done() or 10 s. */
        fun waitFor(done: () -> Boolean) {
            // Returns quietly after 10 s even if done() never held, leaving the caller's
            // assertions to fail.
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(20)
            }
        }
    }
}

/**
 * A media provider that refuses to list or add pictures, as when storage access has been taken away. It
 * answers after half a second, as storage does, so the refusal comes once the asking screen is shown
 * (the screens collect their one-off effects only from then on).
 */
class RefusingMediaStore : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        refuse()
    override fun insert(uri: Uri, values: ContentValues?): Uri = refuse()
    /**
     * Waits 500 ms, then throws SecurityException. Its Nothing return type lets it stand in for
     * any result type.
     */
    private fun refuse(): Nothing {
        Thread.sleep(500)
        throw SecurityException("media access refused")
    }
    /**
     * Updates and deletes don't refuse; they report 0 rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun getType(uri: Uri) = "image/*"
}
