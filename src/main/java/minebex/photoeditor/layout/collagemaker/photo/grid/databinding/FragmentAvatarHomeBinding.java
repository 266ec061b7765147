/*
 * Inflates the avatar home screen and keeps its root, back and gender buttons, a create image and
 * a list RecyclerView as final fields. Either inflate overload creates the tree, and the private
 * constructor resolves the four children by id once.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_avatar_home.xml, written by hand (no code generation runs). */
public final class FragmentAvatarHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton mbBackAvatarHome;
    public final MaterialButton mbGenderAvatarHome;
    /**
     * ImageFilterView comes from the ConstraintLayout utilities package, so that dependency must
     * stay on the classpath for this binding to compile.
     */
    public final ImageFilterView ifvCreateAvatarHome;
    public final RecyclerView rcvListAvatarHome;

    private FragmentAvatarHomeBinding(ConstraintLayout root) {
        this.rootView = root;
        this.mbBackAvatarHome = root.findViewById(R.id.mbBackAvatarHome);
        this.mbGenderAvatarHome = root.findViewById(R.id.mbGenderAvatarHome);
        this.ifvCreateAvatarHome = root.findViewById(R.id.ifvCreateAvatarHome);
        this.rcvListAvatarHome = root.findViewById(R.id.rcvListAvatarHome);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAvatarHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when present, supplies layout params during inflation. Attachment happens only
     * through the explicit addView, which needs a non-null parent.
     */
    public static FragmentAvatarHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_avatar_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAvatarHomeBinding((ConstraintLayout) root);
    }
}
