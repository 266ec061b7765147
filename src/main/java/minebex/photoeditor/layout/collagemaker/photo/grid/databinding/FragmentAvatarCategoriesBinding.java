/*
 * Inflates the avatar categories screen and holds its root ConstraintLayout with a back button, a
 * TabLayout, a ViewPager2 and a progress indicator. The static inflate overloads create the view
 * tree, and the private constructor resolves the four children by id once, so later code reuses
 * these references.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_avatar_categories.xml, written by hand (no code generation runs). */
public final class FragmentAvatarCategoriesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton mbBackAvatarCategories;
    public final TabLayout tabLayoutAvatarCategories;
    public final ViewPager2 viewPagerAvatarCategories;
    public final CircularProgressIndicator cpiLoadingAvatarCategories;

    /**
     * Lookups run once here. A child missing from the layout leaves its field null rather than
     * failing.
     */
    private FragmentAvatarCategoriesBinding(ConstraintLayout root) {
        this.rootView = root;
        this.mbBackAvatarCategories = root.findViewById(R.id.mbBackAvatarCategories);
        this.tabLayoutAvatarCategories = root.findViewById(R.id.tabLayoutAvatarCategories);
        this.viewPagerAvatarCategories = root.findViewById(R.id.viewPagerAvatarCategories);
        this.cpiLoadingAvatarCategories = root.findViewById(R.id.cpiLoadingAvatarCategories);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The single-argument form inflates with no parent and no attach, so the root gets no
     * parent-derived layout params.
     */
    public static FragmentAvatarCategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAvatarCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_avatar_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast assumes the layout's root element is a ConstraintLayout and throws
        // ClassCastException otherwise.
        return new FragmentAvatarCategoriesBinding((ConstraintLayout) root);
    }
}
