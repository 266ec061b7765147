/*
 * Inflates the avatar result screen and exposes its root, an image view for the result and five
 * buttons: back, home, download, share and try another style. The private constructor resolves all
 * six children by id once, so click handlers and image loading use these fields directly.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_avatar_result.xml, written by hand (no code generation runs). */
public final class FragmentAvatarResultBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton mbBackAvatarResult;
    public final MaterialButton mbHomeAvatarResult;
    /**
     * The only child here that is not a button. Its image content is set by callers, as nothing in
     * this class loads it.
     */
    public final ImageFilterView ifvImageAvatarResult;
    public final MaterialButton mbDownloadAvatarResult;
    public final MaterialButton mbShareAvatarResult;
    public final MaterialButton mbTryAnotherStyleAvatarResult;

    /**
     * Lookups happen once per binding. A child absent from the inflated layout leaves its field
     * null.
     */
    private FragmentAvatarResultBinding(ConstraintLayout root) {
        this.rootView = root;
        this.mbBackAvatarResult = root.findViewById(R.id.mbBackAvatarResult);
        this.mbHomeAvatarResult = root.findViewById(R.id.mbHomeAvatarResult);
        this.ifvImageAvatarResult = root.findViewById(R.id.ifvImageAvatarResult);
        this.mbDownloadAvatarResult = root.findViewById(R.id.mbDownloadAvatarResult);
        this.mbShareAvatarResult = root.findViewById(R.id.mbShareAvatarResult);
        this.mbTryAnotherStyleAvatarResult = root.findViewById(R.id.mbTryAnotherStyleAvatarResult);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAvatarResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false lets the parent shape layout params without attaching. The
     * addView below attaches only on request and needs a non-null parent.
     */
    public static FragmentAvatarResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_avatar_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAvatarResultBinding((ConstraintLayout) root);
    }
}
