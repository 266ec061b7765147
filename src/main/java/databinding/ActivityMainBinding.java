/*
 * Holds typed references to the main activity layout's root and its two child views, looked up
 * once by id when the layout is bound. Both inflate variants inflate without attaching, add the
 * root to the parent themselves only when asked, and end in bind. bind casts the root to
 * LinearLayout and finds the banner container and the fragment container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/activity_main.xml, written by hand (no code generation runs). */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final FrameLayout bannerContainer;
    public final FragmentContainerView fcvContainerMain;

    private ActivityMainBinding(LinearLayout rootLayout, FrameLayout bannerContainer, FragmentContainerView fcvContainerMain) {
        this.rootLayout = rootLayout;
        this.bannerContainer = bannerContainer;
        this.fcvContainerMain = fcvContainerMain;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so the returned view is the layout's
        // own root rather than the parent. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View root) {
        // findViewById returns null for an id that is missing from the layout, so a field can end
        // up null instead of bind failing. The cast throws if the root is not a LinearLayout.
        return new ActivityMainBinding((LinearLayout) root,
                root.findViewById(R.id.bannerContainer),
                root.findViewById(R.id.fcv_container_Main));
    }
}
