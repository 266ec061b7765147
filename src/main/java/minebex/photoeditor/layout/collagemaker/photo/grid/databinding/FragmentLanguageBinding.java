/*
 * Holds direct references to the views of a layout whose root is a LinearLayout, so callers avoid
 * repeated lookups. Both inflate overloads end in bind, which finds each child by id once and
 * stores it in a final field. bind can also wrap a root view that was inflated elsewhere.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_language.xml (hand-written; no code generation runs). */
public final class FragmentLanguageBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView rcvListLanguage;
    public final android.widget.FrameLayout nativeAdViewLanguage;
    public final com.google.android.material.button.MaterialButton mbContinueLanguage;

    private FragmentLanguageBinding(android.widget.LinearLayout rootView, androidx.recyclerview.widget.RecyclerView rcvListLanguage, android.widget.FrameLayout nativeAdViewLanguage, com.google.android.material.button.MaterialButton mbContinueLanguage) {
        this.rootView = rootView;
        this.rcvListLanguage = rcvListLanguage;
        this.nativeAdViewLanguage = nativeAdViewLanguage;
        this.mbContinueLanguage = mbContinueLanguage;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached.
     */
    public static FragmentLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be derived from it. attachToRoot stays
        // false and attaching happens below, so bind always receives the layout root itself rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLanguageBinding bind(View view) {
        return new FragmentLanguageBinding((android.widget.LinearLayout) view, (androidx.recyclerview.widget.RecyclerView) view.findViewById(R.id.rcvListLanguage), (android.widget.FrameLayout) view.findViewById(R.id.nativeAdViewLanguage), (com.google.android.material.button.MaterialButton) view.findViewById(R.id.mbContinueLanguage));
    }
}
