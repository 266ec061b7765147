package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Runs [action] on a click unless the previous accepted click was less than [interval] ms ago.
 * The three-argument form (interval, action, kind) is how the screens' Java and Kotlin callers
 * write it; kind does not change the behaviour.
 */
class DebouncedClickListener(
    private val interval: Long,
    private val action: () -> Any?
) : View.OnClickListener {
    constructor(interval: Long, action: () -> Any?, kind: Int) : this(interval, action)

    private var lastClick = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        action()
    }
}
