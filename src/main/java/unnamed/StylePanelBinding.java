/*
 * Holds the text style panel's root, its colour list and four style buttons; bind looks each child
 * up by id under the given root, and getRoot returns that root.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/view_collage_text_style.xml, written by hand. */
public final class StylePanelBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView colorsRecycler;
    public final ImageFilterView boldButton;
    public final ImageFilterView italicButton;
    public final ImageFilterView underlineButton;
    public final ImageFilterView strikeThroughButton;

    public StylePanelBinding(View rootView, RecyclerView colorsRecycler, ImageFilterView boldButton, ImageFilterView italicButton, ImageFilterView underlineButton, ImageFilterView strikeThroughButton) {
        this.rootView = rootView;
        this.colorsRecycler = colorsRecycler;
        this.boldButton = boldButton;
        this.italicButton = italicButton;
        this.underlineButton = underlineButton;
        this.strikeThroughButton = strikeThroughButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static StylePanelBinding bind(View root) {
        // A missing id leaves its field null instead of failing here, and each lookup's view type
        // is inferred from the constructor parameter, so a view of another type fails with
        // ClassCastException at this call.
        return new StylePanelBinding(root, root.findViewById(R.id.rv_colors_View_Collage_Text_Style),
                root.findViewById(R.id.ifv_bold_View_Collage_Text_Style), root.findViewById(R.id.ifv_italic_View_Collage_Text_Style),
                root.findViewById(R.id.ifv_underline_View_Collage_Text_Style), root.findViewById(R.id.ifv_strike_View_Collage_Text_Style));
    }
}
