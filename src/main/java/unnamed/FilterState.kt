package unnamed

/**
 * The filters screen's shared state (a Koin single, reached through DrawableManager): the ids of
 * the premium filters unlocked for this user, the selected adjustment and each adjustment's slider
 * value (Brightness 0 to Vignette 5, all starting at 0), and whether the screen is editing.
 */
class FilterState {
    val filters: MutableSet<Int> = LinkedHashSet()
    var adjustmentIndex = 0
    val adjustmentValues: MutableMap<Int, Float> = (0..5).associateWith { 0f }.toMutableMap()
    var isEditing = false

    /**
     * The adjustments as CGE rules after [filter]'s own (each slider runs -1 to 1, 0 leaves the
     * picture as it is): brightness, contrast, saturation, colour temperature, shadows, vignette.
     */
    fun withAdjustments(filter: String?): String {
        val v = { index: Int -> adjustmentValues[index] ?: 0f }
        return (filter ?: "") +
            " @adjust brightness ${v(0) * 0.5f} @adjust contrast ${1f + v(1)} @adjust saturation ${1f + v(2)}" +
            " @adjust whitebalance ${v(3)} 1 @adjust shadowhighlight ${v(4) * 100f} 0" +
            (if (v(5) > 0f) " @vignette ${1f - v(5)} 0.5" else "")
    }
}
