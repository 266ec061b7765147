/*
 * Collects the views of the premium layout: close, continue and footer buttons, two package
 * containers with their price texts, a SwitchMaterial, and a ProgressBar, all under a LinearLayout
 * root. Both inflate overloads route through bind, which looks up each child by id once and hands
 * them to the private constructor. rootView is a public field here and is also returned by
 * getRoot(), so callers can reach the root either way.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_premium.xml, written by hand (no code generation runs). */
public final class FragmentPremiumBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton mbClosePremium;
    public final ConstraintLayout clPackageOnePremium;
    public final MaterialTextView mtvPackageOnePricePremium;
    public final ConstraintLayout clPackageTwoPremium;
    public final MaterialTextView mtvPackageTwoPricePremium;
    public final SwitchMaterial msFreeTrialTogglePremium;
    public final ProgressBar progressPremium;
    public final MaterialButton mbContinuePremium;
    public final MaterialButton mbFooterPremium;

    private FragmentPremiumBinding(LinearLayout rootView, MaterialButton mbClosePremium, ConstraintLayout clPackageOnePremium, MaterialTextView mtvPackageOnePricePremium, ConstraintLayout clPackageTwoPremium, MaterialTextView mtvPackageTwoPricePremium, SwitchMaterial msFreeTrialTogglePremium, ProgressBar progressPremium, MaterialButton mbContinuePremium, MaterialButton mbFooterPremium) {
        this.rootView = rootView;
        this.mbClosePremium = mbClosePremium;
        this.clPackageOnePremium = clPackageOnePremium;
        this.mtvPackageOnePricePremium = mtvPackageOnePricePremium;
        this.clPackageTwoPremium = clPackageTwoPremium;
        this.mtvPackageTwoPricePremium = mtvPackageTwoPricePremium;
        this.msFreeTrialTogglePremium = msFreeTrialTogglePremium;
        this.progressPremium = progressPremium;
        this.mbContinuePremium = mbContinuePremium;
        this.mbFooterPremium = mbFooterPremium;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPremiumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPremiumBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, not the parent. The root
        // is attached by the next step only when attachToParent is true, which also requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_premium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed as root must be the LinearLayout at the top of the layout, because the first
     * constructor argument is cast to LinearLayout.
     */
    public static FragmentPremiumBinding bind(View root) {
        return new FragmentPremiumBinding((LinearLayout) root,
                root.findViewById(R.id.mbClosePremium),
                root.findViewById(R.id.clPackageOnePremium),
                root.findViewById(R.id.mtvPackageOnePricePremium),
                root.findViewById(R.id.clPackageTwoPremium),
                root.findViewById(R.id.mtvPackageTwoPricePremium),
                root.findViewById(R.id.msFreeTrialTogglePremium),
                root.findViewById(R.id.progressPremium),
                root.findViewById(R.id.mbContinuePremium),
                root.findViewById(R.id.mbFooterPremium));
    }
}
