package unnamed

import android.view.View
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/** Shrinks the extended FAB while the content scrolls down and extends it again on the way up. */
class ExtendFabScrollListener(private val extendedFabView: ExtendedFloatingActionButton) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY > oldScrollY && extendedFabView.isExtended) extendedFabView.shrink()
        else if (scrollY < oldScrollY && !extendedFabView.isExtended) extendedFabView.extend()
    }
}
