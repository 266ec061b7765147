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
}
