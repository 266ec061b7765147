package unnamed

/**
 * Receives a tapped list item (the filters list hands its RecyclerViewItemFilter) and whether the
 * user picked it (true) or the screen reapplies it (false).
 */
fun interface StickerOperationListener {
    fun onFilterSelected(item: Any, fromUser: Boolean)
}
