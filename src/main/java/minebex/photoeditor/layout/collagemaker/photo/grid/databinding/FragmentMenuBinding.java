/*
 * Gathers the views of the menu layout into one object: a feature list, an indicator row, a frame
 * container and a continue button, under a LinearLayout root. Either inflate overload inflates the
 * layout and hands the root to bind, which resolves each child by id exactly once. The fields are
 * final, so a new binding is needed whenever the layout is inflated again.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_menu.xml (hand-written; no code generation runs). */
public final class FragmentMenuBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView rcvFeaturesMenu;
    public final android.widget.LinearLayout llIndicatorMenu;
    public final android.widget.FrameLayout nativeAdViewMenu;
    public final com.google.android.material.button.MaterialButton mbContinueMenu;

    private FragmentMenuBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView rcvFeaturesMenu, android.widget.LinearLayout llIndicatorMenu, android.widget.FrameLayout nativeAdViewMenu, com.google.android.material.button.MaterialButton mbContinueMenu) {
        this.rootView = rootView;
        this.rcvFeaturesMenu = rcvFeaturesMenu;
        this.llIndicatorMenu = llIndicatorMenu;
        this.nativeAdViewMenu = nativeAdViewMenu;
        this.mbContinueMenu = mbContinueMenu;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_menu, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and a null parent here throws
            // NullPointerException. The one-argument overload always passes false, so it never
            // gets here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMenuBinding bind(View view) {
        // findViewById returns null for an id that is not in the root's subtree, so a field can
        // end up null. A view of a different class fails the explicit cast with
        // ClassCastException.
        return new FragmentMenuBinding((android.widget.LinearLayout) view, (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.rcvFeaturesMenu), (android.widget.LinearLayout) view.findViewById(R.id.llIndicatorMenu), (android.widget.FrameLayout) view.findViewById(R.id.nativeAdViewMenu), (com.google.android.material.button.MaterialButton) view.findViewById(R.id.mbContinueMenu));
    }
}
