/*
 * Inflates the credits bottom sheet and exposes its root ConstraintLayout plus four child views as
 * public final fields. Both inflate overloads end in the private constructor, which looks up each
 * child once by id, so callers read fields instead of calling findViewById themselves.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/bottom_sheet_avatar_credits.xml, written by hand (no code generation runs). */
public final class BottomSheetAvatarCreditsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView mtvTimeLeftBottomSheetAvatarCredits;
    public final ShimmerFrameLayout shimmerPremiumAvatarCredits;
    public final MaterialButton mbUpgradePremiumBottomSheetAvatarCredits;
    public final MaterialButton mbWaitForFreeBottomSheetAvatarCredits;

    /**
     * Each lookup searches the root's subtree. findViewById returns null when no view carries the
     * id, so a field is null if the layout lacks that id.
     */
    private BottomSheetAvatarCreditsBinding(ConstraintLayout root) {
        this.rootView = root;
        this.mtvTimeLeftBottomSheetAvatarCredits = root.findViewById(R.id.mtvTimeLeftBottomSheetAvatarCredits);
        this.shimmerPremiumAvatarCredits = root.findViewById(R.id.shimmerPremiumAvatarCredits);
        this.mbUpgradePremiumBottomSheetAvatarCredits = root.findViewById(R.id.mbUpgradePremiumBottomSheetAvatarCredits);
        this.mbWaitForFreeBottomSheetAvatarCredits = root.findViewById(R.id.mbWaitForFreeBottomSheetAvatarCredits);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static BottomSheetAvatarCreditsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, it only supplies layout params, because inflation never attaches. If
     * attachToParent is true, the view is then added with addView, so parent must be non-null in
     * that case.
     */
    public static BottomSheetAvatarCreditsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet_avatar_credits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new BottomSheetAvatarCreditsBinding((ConstraintLayout) root);
    }
}
