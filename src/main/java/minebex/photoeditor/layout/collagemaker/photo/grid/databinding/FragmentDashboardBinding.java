/*
 * Inflates the dashboard layout and exposes its root LinearLayout, a fragment container, an ad
 * FrameLayout and a bottom navigation bar. Unlike bindings that look up children in their
 * constructor, this one resolves them in the static bind method and passes them in, so bind can
 * also wrap a view inflated elsewhere.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_dashboard.xml, written by hand (no code generation runs). */
public final class FragmentDashboardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final FragmentContainerView fcvContainerDashboard;
    public final FrameLayout adContainer;
    public final BottomNavigationView bnvContainerDashboard;

    /**
     * Only stores references. All lookups happen in bind before this runs.
     */
    private FragmentDashboardBinding(LinearLayout rootView, FragmentContainerView fcvContainerDashboard, FrameLayout adContainer, BottomNavigationView bnvContainerDashboard) {
        this.rootView = rootView;
        this.fcvContainerDashboard = fcvContainerDashboard;
        this.adContainer = adContainer;
        this.bnvContainerDashboard = bnvContainerDashboard;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDashboardBinding bind(View root) {
        // Layout ids use snake case with a Dashboard suffix and differ from the field names; for
        // example, ad_container_Dashboard fills adContainer. Renaming an id means editing these
        // lookups.
        return new FragmentDashboardBinding((LinearLayout) root,
                root.findViewById(R.id.fcv_container_Dashboard),
                root.findViewById(R.id.ad_container_Dashboard),
                root.findViewById(R.id.bnv_container_Dashboard));
    }
}
