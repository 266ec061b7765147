/*
 * Base for transition effects applied to a ViewGroup. Subclasses must start and end transitions,
 * while startTransition and commitTransition by default only null-check the ViewGroup.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class TransitionEffect {
    public boolean isOverlapAllowed;
    public boolean isCancelable;

    public boolean usesFragmentTransition() {
        return this instanceof androidx.fragment.app.e;
    }

    public void startTransition(final TransitionEvent event, final ViewGroup viewGroup) {
        viewGroup.getClass();
    }

    public void commitTransition(final ViewGroup viewGroup) {
        viewGroup.getClass();
    }

    public abstract void startTransitions(final ViewGroup p0);

    public abstract void endTransitions(final ViewGroup p0);
}
