/*
 * Wraps the activity's bindingInflater as a no-argument function: each call inflates with the
 * activity's layout inflater and casts the result to a_2.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.ui.activities.base

import v3.a_2

class BaseActivityBinding2 : Function0<a_2> {
    private val activity: BaseActivity

    internal constructor(activity: BaseActivity) {
        this.activity = activity
    }

    public override operator fun invoke(): a_2 {
        val layoutInflater = this.activity.getLayoutInflater()
        return this.activity.bindingInflater.invoke(layoutInflater) as a_2
    }
}
