package unnamed

/** What the details sheet shows of one saved picture; timestamp in seconds. */
data class ProjectDetail(
    @JvmField val name: String,
    @JvmField val size: Long,
    @JvmField val resolution: String,
    @JvmField val timestamp: Long,
    @JvmField val path: String,
)
