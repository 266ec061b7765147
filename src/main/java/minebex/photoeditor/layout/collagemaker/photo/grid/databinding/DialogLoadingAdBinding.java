/*
 * Wraps the loading-ad dialog layout, whose root LinearLayout is the only view it holds, so
 * callers get the dialog content through getRoot.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/dialog_loading_ads.xml, written by hand. */
public final class DialogLoadingAdBinding implements ViewBinding {
    public final LinearLayout rootView;

    private DialogLoadingAdBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogLoadingAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogLoadingAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation passes attachToRoot false, so the parent only shapes layout params. The
        // explicit addView below is the single attach step, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Wraps an already inflated view. The cast throws ClassCastException if that view is not a
     * LinearLayout.
     */
    public static DialogLoadingAdBinding bind(View root) {
        return new DialogLoadingAdBinding((LinearLayout) root);
    }
}
