package unnamed

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Display strings for picture dates (milliseconds) and sizes (bytes). */
object Convertion {
    fun toDate(millis: Long): String = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(Date(millis))

    fun toSize(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val kb = bytes / 1024.0
        if (kb < 1024) return String.format(Locale.getDefault(), "%.1f KB", kb)
        return String.format(Locale.getDefault(), "%.1f MB", kb / 1024.0)
    }
}

fun Long.ToDate(): String = Convertion.toDate(this)

fun Long.ToReadableByteCount(): String = Convertion.toSize(this)

/** A picture file can be listed when it is there and readable. */
fun File.availability(): Boolean = exists() && canRead()

/** A picture file is valid when it is a non-empty file. */
fun File.isValidFile(): Boolean = isFile && length() > 0

fun Context.logMessage(function: String, part: String, message: String) {
    Log.d("TAG_MyTag", "$function: $part: $message")
}

fun printSuccess(context: Context, function: String, part: String, message: String) = context.logMessage(function, part, message)
