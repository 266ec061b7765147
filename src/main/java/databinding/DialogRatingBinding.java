/*
 * Typed view holder for the rating dialog layout: a FrameLayout root holding an icon, a submit
 * button and a rating bar. Inflate always inflates without attaching and adds the root to the
 * parent only when asked. It then binds the views by looking up the three children by their
 * dialog-specific ids.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * View binding of res/layout/dialog_rating.xml, written by hand (no code generation runs); the
 * fields are those unnamed/DispatchingSupplier 23 builds it with.
 */
public final class DialogRatingBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageFilterView ifvIcon;
    public final MaterialButton mbSubmit;
    public final RatingBar ratingBar;

    /**
     * The constructor is public, so the binding can also be built from views created elsewhere
     * without going through bind.
     */
    public DialogRatingBinding(FrameLayout rootView, ImageFilterView ifvIcon, MaterialButton mbSubmit, RatingBar ratingBar) {
        this.rootView = rootView;
        this.ifvIcon = ifvIcon;
        this.mbSubmit = mbSubmit;
        this.ratingBar = ratingBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DialogRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the FrameLayout itself, which bind needs for its cast. A
        // null parent is allowed only while attachToParent is false.
        View root = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRatingBinding bind(View root) {
        // A child whose id is not in this layout comes back null, and its field is then null.
        return new DialogRatingBinding((FrameLayout) root,
                root.findViewById(R.id.ifv_icon_Dialog_Rating),
                root.findViewById(R.id.mb_submit_Dialog_Rating),
                root.findViewById(R.id.ratingBar_Dialog_Rating));
    }
}
