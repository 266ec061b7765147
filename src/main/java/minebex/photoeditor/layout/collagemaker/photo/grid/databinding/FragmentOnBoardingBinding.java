/*
 * Binds a LinearLayout root that holds a top frame container, a ViewPager2 and a
 * NativeAdSmallView. Inflation and binding are split, so a caller can create the layout through
 * inflate or wrap a root it already has through bind. Both paths produce one set of final view
 * references, resolved by id when the binding is constructed.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_on_boarding.xml (hand-written; no code generation runs). */
public final class FragmentOnBoardingBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.FrameLayout flAdContainerTopOnBoarding;
    public final androidx.viewpager2.widget.ViewPager2 viewPagerOnBoarding;
    /**
     * Declared with the project's own NativeAdSmallView type, so the layout must use that class or
     * a subclass at this id. Otherwise the cast in bind fails.
     */
    public final minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui.NativeAdSmallView nativeAdViewSmallOnBoarding;

    private FragmentOnBoardingBinding(android.widget.LinearLayout rootView, android.widget.FrameLayout flAdContainerTopOnBoarding, androidx.viewpager2.widget.ViewPager2 viewPagerOnBoarding, minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui.NativeAdSmallView nativeAdViewSmallOnBoarding) {
        this.rootView = rootView;
        this.flAdContainerTopOnBoarding = flAdContainerTopOnBoarding;
        this.viewPagerOnBoarding = viewPagerOnBoarding;
        this.nativeAdViewSmallOnBoarding = nativeAdViewSmallOnBoarding;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentOnBoardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentOnBoardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which is the view bind
        // casts to LinearLayout. Attaching is done afterwards, and only on request.
        View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentOnBoardingBinding bind(View view) {
        return new FragmentOnBoardingBinding((android.widget.LinearLayout) view, (android.widget.FrameLayout) view.findViewById(R.id.flAdContainerTopOnBoarding), (androidx.viewpager2.widget.ViewPager2) view.findViewById(R.id.viewPagerOnBoarding), (minebex.photoeditor.layout.collagemaker.photo.grid.admob.natives.presentation.ui.NativeAdSmallView) view.findViewById(R.id.nativeAdViewSmallOnBoarding));
    }
}
