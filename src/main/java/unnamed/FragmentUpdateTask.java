package unnamed;

import androidx.fragment.app.Fragment;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.core.extensions.FragmentNavExtensions;

/**
 * Runs a delayed navigation for a fragment. The mode picks how "still on target" is checked.
 * Either way the request is dropped unless the fragment is added and targetId is current.
 */
public final class FragmentUpdateTask implements ValueProvider2 {
    public final int mode;
    public final Fragment fragment;
    public final int targetId;
    public final NavAction request;

    public FragmentUpdateTask(Fragment fragment, int i, NavAction navAction, int i2) {
        this.mode = i2;
        this.fragment = fragment;
        this.targetId = i;
        this.request = navAction;
    }

    /**
     * Always returns the unit value, whether or not navigation happened.
     */
    @Override
    public final Object execute() {
        int i = this.mode;
        t24 unit = t24.a;
        final NavAction request = this.request;
        final int i2 = this.targetId;
        final Fragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Skipping a detached fragment or one that moved on keeps a late task from
                // navigating from the wrong screen.
                if (fragment.isAdded() && FragmentNavExtensions.isOnDestination(fragment, i2)) {
                    TreeWrapper nav = FragmentNav.find(fragment);
                    nav.getClass();
                    nav.navigate(request.getRoute(), request.getOptions(), null);
                }
                return unit;
            default:
                // Navigate only while the current entry still points at the expected destination
                if (fragment.isAdded()) {
                    TreeNode current = FragmentNav.find(fragment).backStack.current();
                    // current is null when the back stack is empty.
                    if (current != null && current.destination.id == i2) {
                        TreeWrapper nav2 = FragmentNav.find(fragment);
                        nav2.getClass();
                        nav2.navigate(request.getRoute(), request.getOptions(), null);
                    }
                }
                return unit;
        }
    }
}
