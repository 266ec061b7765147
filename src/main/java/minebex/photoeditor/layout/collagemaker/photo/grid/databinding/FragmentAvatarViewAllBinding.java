/*
 * Inflates the avatar view-all screen and holds its root, a back button, the RecyclerView and a
 * circular progress indicator. Both inflate overloads end in the private constructor, which finds
 * the three children by id once.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_avatar_view_all.xml, written by hand (no code generation runs). */
public final class FragmentAvatarViewAllBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton mbBackAvatarViewAll;
    public final RecyclerView rcvListAvatarViewAll;
    public final CircularProgressIndicator cpiLoadingAvatarViewAll;

    private FragmentAvatarViewAllBinding(ConstraintLayout root) {
        this.rootView = root;
        this.mbBackAvatarViewAll = root.findViewById(R.id.mbBackAvatarViewAll);
        this.rcvListAvatarViewAll = root.findViewById(R.id.rcvListAvatarViewAll);
        // A missing id leaves this field null, as findViewById returns null.
        this.cpiLoadingAvatarViewAll = root.findViewById(R.id.cpiLoadingAvatarViewAll);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAvatarViewAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The single-argument overload passes a null parent and false, so that path never attaches and
     * gets no parent layout params. With attachToParent true, a parent must be supplied.
     */
    public static FragmentAvatarViewAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_avatar_view_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAvatarViewAllBinding((ConstraintLayout) root);
    }
}
