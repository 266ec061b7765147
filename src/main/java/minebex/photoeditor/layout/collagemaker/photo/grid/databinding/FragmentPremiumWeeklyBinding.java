/*
 * Gives callers typed, final references to the buttons and progress bar of the
 * fragment_premium_weekly layout. Both inflate methods end in bind, which finds each view once
 * under the LinearLayout root and passes them to the private constructor, so the fields stay fixed
 * from then on.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_premium_weekly.xml, written by hand (no code generation runs). */
public final class FragmentPremiumWeeklyBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton mbCrossPremiumWeekly;
    public final MaterialButton mbContinuePremiumWeekly;
    public final MaterialButton mbContinueMonthlyPremiumWeekly;
    public final MaterialButton mbPolicyPremiumWeekly;
    public final ProgressBar progressPremiumWeekly;

    private FragmentPremiumWeeklyBinding(LinearLayout rootView, MaterialButton mbCrossPremiumWeekly,
            MaterialButton mbContinuePremiumWeekly, MaterialButton mbContinueMonthlyPremiumWeekly,
            MaterialButton mbPolicyPremiumWeekly, ProgressBar progressPremiumWeekly) {
        this.rootView = rootView;
        this.mbCrossPremiumWeekly = mbCrossPremiumWeekly;
        this.mbContinuePremiumWeekly = mbContinuePremiumWeekly;
        this.mbContinueMonthlyPremiumWeekly = mbContinueMonthlyPremiumWeekly;
        this.mbPolicyPremiumWeekly = mbPolicyPremiumWeekly;
        this.progressPremiumWeekly = progressPremiumWeekly;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPremiumWeeklyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPremiumWeeklyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root LayoutParams yet returns
        // the root itself; addView below appends it only when asked, and then the parent must not
        // be null.
        View root = inflater.inflate(R.layout.fragment_premium_weekly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPremiumWeeklyBinding bind(View root) {
        // A child missing from the tree arrives as null in its field, and a child whose class
        // differs from the parameter's throws ClassCastException here.
        return new FragmentPremiumWeeklyBinding((LinearLayout) root,
                root.findViewById(R.id.mbCrossPremiumWeekly),
                root.findViewById(R.id.mbContinuePremiumWeekly),
                root.findViewById(R.id.mbContinueMonthlyPremiumWeekly),
                root.findViewById(R.id.mbPolicyPremiumWeekly),
                root.findViewById(R.id.progressPremiumWeekly));
    }
}
