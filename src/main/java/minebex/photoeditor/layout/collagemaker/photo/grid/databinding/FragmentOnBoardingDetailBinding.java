/*
 * Exposes the views of one onboarding detail layout: a ShapeableImageView, a Lottie animation
 * view, three Material text views, a Google Mobile Ads NativeAdView and a continue button, all
 * beneath a LinearLayout root. A caller gets an instance from inflate or bind and then reads the
 * public final fields to fill the views or attach listeners; nothing here sets content or
 * listeners. bind does every id lookup in a single constructor call, so the binding reflects the
 * view tree as it stood at that moment.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_on_boarding_detail.xml (hand-written; no code generation runs). */
public final class FragmentOnBoardingDetailBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot(), which narrows the ViewBinding return type to
     * LinearLayout.
     */
    private final android.widget.LinearLayout rootView;
    public final com.google.android.material.imageview.ShapeableImageView sivImageOnBoardingDetail;
    public final com.airbnb.lottie.LottieAnimationView lavAnimOnBoardingDetail;
    public final com.google.android.material.textview.MaterialTextView mtvTitleAOnBoardingDetail;
    public final com.google.android.material.textview.MaterialTextView mtvTitleBOnBoardingDetail;
    public final com.google.android.material.textview.MaterialTextView mtvBodyOnBoardingDetail;
    public final com.google.android.gms.ads.nativead.NativeAdView nativeAdViewOnBoarding;
    public final com.google.android.material.button.MaterialButton mbContinueOnBoarding;

    private FragmentOnBoardingDetailBinding(android.widget.LinearLayout rootView, com.google.android.material.imageview.ShapeableImageView sivImageOnBoardingDetail, com.airbnb.lottie.LottieAnimationView lavAnimOnBoardingDetail, com.google.android.material.textview.MaterialTextView mtvTitleAOnBoardingDetail, com.google.android.material.textview.MaterialTextView mtvTitleBOnBoardingDetail, com.google.android.material.textview.MaterialTextView mtvBodyOnBoardingDetail, com.google.android.gms.ads.nativead.NativeAdView nativeAdViewOnBoarding, com.google.android.material.button.MaterialButton mbContinueOnBoarding) {
        this.rootView = rootView;
        this.sivImageOnBoardingDetail = sivImageOnBoardingDetail;
        this.lavAnimOnBoardingDetail = lavAnimOnBoardingDetail;
        this.mtvTitleAOnBoardingDetail = mtvTitleAOnBoardingDetail;
        this.mtvTitleBOnBoardingDetail = mtvTitleBOnBoardingDetail;
        this.mtvBodyOnBoardingDetail = mtvBodyOnBoardingDetail;
        this.nativeAdViewOnBoarding = nativeAdViewOnBoarding;
        this.mbContinueOnBoarding = mbContinueOnBoarding;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * For callers without a container. It is equivalent to inflate(inflater, null, false), so the
     * root is never attached and gets no layout params derived from a parent.
     */
    public static FragmentOnBoardingDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOnBoardingDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_on_boarding_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any addView, so the returned object wraps the same root whether or
        // not it was attached.
        return bind(root);
    }

    public static FragmentOnBoardingDetailBinding bind(View view) {
        // Eight lookups feed the constructor in declaration order, each searched within the root's
        // subtree. A missing id yields null, while a view of a mismatched class throws
        // ClassCastException.
        return new FragmentOnBoardingDetailBinding((android.widget.LinearLayout) view, (com.google.android.material.imageview.ShapeableImageView) view.findViewById(R.id.sivImageOnBoardingDetail), (com.airbnb.lottie.LottieAnimationView) view.findViewById(R.id.lavAnimOnBoardingDetail), (com.google.android.material.textview.MaterialTextView) view.findViewById(R.id.mtvTitleAOnBoardingDetail), (com.google.android.material.textview.MaterialTextView) view.findViewById(R.id.mtvTitleBOnBoardingDetail), (com.google.android.material.textview.MaterialTextView) view.findViewById(R.id.mtvBodyOnBoardingDetail), (com.google.android.gms.ads.nativead.NativeAdView) view.findViewById(R.id.nativeAdViewOnBoarding), (com.google.android.material.button.MaterialButton) view.findViewById(R.id.mbContinueOnBoarding));
    }
}
