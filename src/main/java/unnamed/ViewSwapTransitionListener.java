/*
 * Transition listener that hides one view and makes every view in a list visible in c; f, b and e
 * do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ViewSwapTransitionListener implements zz3 {
    public final View view;
    public final ArrayList views;

    public ViewSwapTransitionListener(View view, ArrayList views) {
        this.view = view;
        this.views = views;
    }

    @Override
    public final void a(b04 transition) {
        // Calls B and then a on the transition, both with this listener, always in that order.
        transition.B(this);
        transition.a(this);
    }

    // Hides the view and reveals the others once the transition ends
    @Override
    public final void c(b04 transition) {
        transition.B(this);
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.view.setVisibility(8);
        ArrayList arrayList = this.views;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((View) arrayList.get(i)).setVisibility(0);
        }
    }

    @Override
    public final void f(b04 transition) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void e() {
    }
}
