/*
 * Inflates the avatar list fragment layout and exposes its root ConstraintLayout and the single
 * RecyclerView it contains, looked up by id once in the private constructor.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_avatar_list.xml, written by hand (no code generation runs). */
public final class FragmentAvatarListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Null when the layout has no view with this id, because findViewById returns null rather than
     * throwing.
     */
    public final RecyclerView rcvListAvatarList;

    private FragmentAvatarListBinding(ConstraintLayout root) {
        this.rootView = root;
        this.rcvListAvatarList = root.findViewById(R.id.rcvListAvatarList);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAvatarListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is a separate addView after inflation, so attachToParent true requires a non-null
     * parent. The root cast fails unless the layout's root is a ConstraintLayout.
     */
    public static FragmentAvatarListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_avatar_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAvatarListBinding((ConstraintLayout) root);
    }
}
