package unnamed

import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

/**
 * A toolbar menu listener that hands a click to [action] unless the previous accepted one was less
 * than [interval] ms ago; a dropped click, or an action that answers no Boolean, counts as handled.
 */
class DebouncedMenuListener(
    private val interval: Long,
    private val action: (MenuItem) -> Any?
) : Toolbar.OnMenuItemClickListener {
    private var lastClick = 0L

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return true
        lastClick = now
        return action(item) as? Boolean ?: true
    }
}
