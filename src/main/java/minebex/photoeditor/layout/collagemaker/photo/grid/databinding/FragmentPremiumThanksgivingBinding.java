/*
 * Gives callers typed, final references to the buttons, texts and shimmer container of the
 * fragment_premium_thanksgiving layout. Both inflate methods end in bind. bind looks up every
 * child once under the LinearLayout root and hands the results to the private constructor, so the
 * fields are fixed from then on and later changes to the tree are not seen by them.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_premium_thanksgiving.xml, written by hand (no code generation runs). */
public final class FragmentPremiumThanksgivingBinding implements ViewBinding {
    /**
     * The root must be a LinearLayout because bind casts whatever view it gets, so a layout whose
     * top element changes class throws ClassCastException there.
     */
    public final LinearLayout rootView;
    public final MaterialButton mbClosePremiumEvent;
    public final ShimmerFrameLayout shimmerPremiumEvent;
    public final MaterialButton mbContinuePremiumEvent;
    public final MaterialButton mbContinueMonthlyPremiumEvent;
    public final MaterialTextView mtvNoPaymentNowPremiumEvent;
    public final MaterialTextView mtvBodyPremiumEvent;
    public final MaterialTextView mtvSubtitleOfferPremiumEvent;
    public final MaterialTextView mtvOldPricePremiumEvent;
    public final MaterialTextView mtvNewPricePremiumEvent;
    public final MaterialTextView mtvFooterPremiumEvent;
    public final MaterialButton mbPolicyPremiumEvent;

    /**
     * Private, so bind is the only way in; each argument is stored as it comes, including a null
     * from an id missing in the tree.
     */
    private FragmentPremiumThanksgivingBinding(LinearLayout rootView, MaterialButton mbClosePremiumEvent, ShimmerFrameLayout shimmerPremiumEvent, MaterialButton mbContinuePremiumEvent, MaterialButton mbContinueMonthlyPremiumEvent, MaterialTextView mtvNoPaymentNowPremiumEvent, MaterialTextView mtvBodyPremiumEvent, MaterialTextView mtvSubtitleOfferPremiumEvent, MaterialTextView mtvOldPricePremiumEvent, MaterialTextView mtvNewPricePremiumEvent, MaterialTextView mtvFooterPremiumEvent, MaterialButton mbPolicyPremiumEvent) {
        this.rootView = rootView;
        this.mbClosePremiumEvent = mbClosePremiumEvent;
        this.shimmerPremiumEvent = shimmerPremiumEvent;
        this.mbContinuePremiumEvent = mbContinuePremiumEvent;
        this.mbContinueMonthlyPremiumEvent = mbContinueMonthlyPremiumEvent;
        this.mtvNoPaymentNowPremiumEvent = mtvNoPaymentNowPremiumEvent;
        this.mtvBodyPremiumEvent = mtvBodyPremiumEvent;
        this.mtvSubtitleOfferPremiumEvent = mtvSubtitleOfferPremiumEvent;
        this.mtvOldPricePremiumEvent = mtvOldPricePremiumEvent;
        this.mtvNewPricePremiumEvent = mtvNewPricePremiumEvent;
        this.mtvFooterPremiumEvent = mtvFooterPremiumEvent;
        this.mbPolicyPremiumEvent = mbPolicyPremiumEvent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's own
     * layout_ attributes are not applied until whoever adds the view supplies them.
     */
    public static FragmentPremiumThanksgivingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPremiumThanksgivingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets LayoutParams. Attaching is done separately
        // below so the returned view is the inflated root itself, since inflating with attach true
        // would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_premium_thanksgiving, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, else this throws
            // NullPointerException; the root is appended as the parent's last child.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPremiumThanksgivingBinding bind(View root) {
        // Each findViewById searches the root and its descendants and takes its type from the
        // matching constructor parameter, so a view of another class throws ClassCastException
        // here, while a missing id passes null into its field.
        return new FragmentPremiumThanksgivingBinding((LinearLayout) root,
                root.findViewById(R.id.mbClosePremiumEvent),
                root.findViewById(R.id.shimmerPremiumEvent),
                root.findViewById(R.id.mbContinuePremiumEvent),
                root.findViewById(R.id.mbContinueMonthlyPremiumEvent),
                root.findViewById(R.id.mtvNoPaymentNowPremiumEvent),
                root.findViewById(R.id.mtvBodyPremiumEvent),
                root.findViewById(R.id.mtvSubtitleOfferPremiumEvent),
                root.findViewById(R.id.mtvOldPricePremiumEvent),
                root.findViewById(R.id.mtvNewPricePremiumEvent),
                root.findViewById(R.id.mtvFooterPremiumEvent),
                root.findViewById(R.id.mbPolicyPremiumEvent));
    }
}
