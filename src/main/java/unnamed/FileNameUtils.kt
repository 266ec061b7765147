package unnamed

object FileNameUtils {
    /** prefix, the time in milliseconds and the format, e.g. "PCM_1700000000000.jpeg". */
    fun generateName(prefix: String, imageFormat: String, timeMillis: Long): String = "$prefix$timeMillis$imageFormat"
}
