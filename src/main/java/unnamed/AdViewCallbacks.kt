package unnamed

import android.view.ViewGroup

/** What a screen does with the collage CollageLayoutBuilder built: shows it, then hears its pictures are in. */
interface AdViewCallbacks {
    fun attachView(view: CollageView, params: ViewGroup.LayoutParams)

    fun onLoaded(view: CollageView)
}
