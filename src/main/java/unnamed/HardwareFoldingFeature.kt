/*
 * Holds a folding feature's bounds, orientation and state, rejects invalid bounds at construction,
 * and reports whether the feature splits the window. Equality and hashing cover all three fields.
 */
package unnamed

class HardwareFoldingFeature(
    val bounds: WindowBounds,
    val type: FoldOrientation,
    val state: FoldState
) {
    /**
     * Only a rectangle that is empty in both directions is refused, so a zero-width line such as
     * left 0, right 0, top 100, bottom 500 passes. The second check needs left or top at 0, so
     * left 10 with top 0 is accepted.
     */
    init {
        val top = bounds.top
        val right = bounds.right
        val left = bounds.left
        if (right - left == 0 && bounds.bottom - top == 0) {
            ArgumentChecker.fail("Bounds must be non zero")
            throw NullPointerException()
        }
        if (left != 0 && top != 0) {
            ArgumentChecker.fail("Bounding rectangle must start at the top or left window edge for folding features")
            throw NullPointerException()
        }
    }

    fun isSeparating(): Boolean {
        // A hinge always separates. A fold separates only while not flat.
        return type == FoldOrientation.HINGE
                || type == FoldOrientation.FOLD && state != FoldState.FLAT
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (HardwareFoldingFeature::class.java != other?.javaClass) return false
        val feature = other as HardwareFoldingFeature
        return if (bounds == feature.bounds) type == feature.type && state == feature.state else false
    }

    override fun hashCode(): Int {
        var result = bounds.hashCode()
        result *= 31
        result += type.hashCode()
        result *= 31
        result += state.hashCode()
        return result
    }

    override fun toString(): String =
        "${this::class.java.simpleName} { $bounds, type=$type, state=$state }"
}
