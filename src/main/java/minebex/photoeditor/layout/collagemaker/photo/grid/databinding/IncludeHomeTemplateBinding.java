/*
 * Gives typed references to the image and title inside one include_home_template block. There is
 * no inflate method, so the block is bound only from a view that another layout has already
 * inflated.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/include_home_template.xml, written by hand (no code generation runs). */
public final class IncludeHomeTemplateBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView sivCircle;
    public final TextView mtvTitle;

    private IncludeHomeTemplateBinding(LinearLayout rootView, ImageView sivCircle, TextView mtvTitle) {
        this.rootView = rootView;
        this.sivCircle = sivCircle;
        this.mtvTitle = mtvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Searching from the block's own root scopes siv_circle and mtv_title to it, so several blocks
     * sharing these ids each get their own views.
     */
    public static IncludeHomeTemplateBinding bind(View root) {
        return new IncludeHomeTemplateBinding((LinearLayout) root,
                root.findViewById(R.id.siv_circle),
                root.findViewById(R.id.mtv_title));
    }
}
