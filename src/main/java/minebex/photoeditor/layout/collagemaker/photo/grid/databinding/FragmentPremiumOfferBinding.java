/*
 * Holds the views of the premium offer layout: close, continue and footer MaterialButtons, a
 * TextView, and a ProgressBar named planGroup, under a LinearLayout root. Either inflate overload
 * inflates the layout and passes its root to bind, which resolves the five children by id once.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_premium_offer.xml, written by hand (no code generation runs). */
public final class FragmentPremiumOfferBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton mbClosePremiumOffer;
    /**
     * Typed as ProgressBar, so the view with id planGroup in the layout must be a ProgressBar or a
     * subclass, or bind throws ClassCastException.
     */
    public final ProgressBar planGroup;
    public final MaterialButton mbContinuePremiumOffer;
    public final TextView footerText;
    public final MaterialButton mbFooterPremiumOffer;

    private FragmentPremiumOfferBinding(LinearLayout rootView, MaterialButton mbClosePremiumOffer, ProgressBar planGroup, MaterialButton mbContinuePremiumOffer, TextView footerText, MaterialButton mbFooterPremiumOffer) {
        this.rootView = rootView;
        this.mbClosePremiumOffer = mbClosePremiumOffer;
        this.planGroup = planGroup;
        this.mbContinuePremiumOffer = mbContinuePremiumOffer;
        this.footerText = footerText;
        this.mbFooterPremiumOffer = mbFooterPremiumOffer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPremiumOfferBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPremiumOfferBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root. When attachToParent is
        // true, the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_premium_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPremiumOfferBinding bind(View root) {
        // The three MaterialButton arguments share a type, so reordering them still compiles but
        // binds the wrong buttons. An id missing from the tree passes null.
        return new FragmentPremiumOfferBinding((LinearLayout) root,
                root.findViewById(R.id.mbClosePremiumOffer),
                root.findViewById(R.id.planGroup),
                root.findViewById(R.id.mbContinuePremiumOffer),
                root.findViewById(R.id.footerText),
                root.findViewById(R.id.mbFooterPremiumOffer));
    }
}
