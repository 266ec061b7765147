/*
 * Handles an ad-dismissed flag. When true it logs, calls k(false) on the activity's
 * backgroundCatalog.showAppOpenAd, then calls n(1) and r() on field a of an m2_2 built over the
 * window and its decor view; false does nothing.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities.base

import android.util.Log
import r1.m2_2

class BaseActivityInitObserver1 : Function1<Boolean, Unit> {
    private val activity: BaseActivity

    internal constructor(activity: BaseActivity) {
        this.activity = activity
    }

    public override operator fun invoke(dismissed: Boolean) {
        if (dismissed) {
            Log.i("TAG_MyTag", "BaseActivity: AdDismissed (appOpen/Inter)")
            this.activity.diComponent.backgroundCatalog.showAppOpenAd.k(false)
            val controller = m2_2(this.activity.getWindow(), this.activity.getWindow().getDecorView()).a
            controller.n(1)
            controller.r()
        }
    }
}
