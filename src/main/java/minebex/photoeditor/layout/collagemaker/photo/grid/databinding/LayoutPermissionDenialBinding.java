/*
 * Binds the root and single button of a permission-denial block; the projects and image picker
 * bindings build it from their include.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/layout_permission_denial.xml, written by hand. */
public final class LayoutPermissionDenialBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View permissionButton;

    private LayoutPermissionDenialBinding(LinearLayout rootView, View permissionButton) {
        this.rootView = rootView;
        this.permissionButton = permissionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutPermissionDenialBinding bind(View root) {
        // The root must be a LinearLayout, and permissionButton accepts any view class; a null
        // root throws NullPointerException at the search.
        return new LayoutPermissionDenialBinding((LinearLayout) root, root.findViewById(R.id.permissionButton));
    }
}
