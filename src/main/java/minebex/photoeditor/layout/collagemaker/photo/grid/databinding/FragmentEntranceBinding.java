/*
 * Inflates the entrance layout, a FrameLayout holding a Lottie animation view, and keeps both.
 * Inflation and the wrapping of an existing view both go through bind.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_entrance.xml (hand-written; no code generation runs). */
public final class FragmentEntranceBinding implements ViewBinding {
    /**
     * Private, unlike the other fields, so the root is reachable only through getRoot.
     */
    private final android.widget.FrameLayout rootView;
    public final com.airbnb.lottie.LottieAnimationView lavLogoEntrance;

    private FragmentEntranceBinding(android.widget.FrameLayout rootView, com.airbnb.lottie.LottieAnimationView lavLogoEntrance) {
        this.rootView = rootView;
        this.lavLogoEntrance = lavLogoEntrance;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentEntranceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentEntranceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_entrance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentEntranceBinding bind(View view) {
        // Two casts occur: the root must be a FrameLayout and the view under lavLogoEntrance a
        // LottieAnimationView, or ClassCastException is thrown. A missing id passes null to the
        // constructor.
        return new FragmentEntranceBinding((android.widget.FrameLayout) view, (com.airbnb.lottie.LottieAnimationView) view.findViewById(R.id.lavLogoEntrance));
    }
}
