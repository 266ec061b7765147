package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * The colours of the editor's and the collage's tool strips (built from a context by the screens' lazies, the
 * helpers' ListAdapter2): an item's itemTints names which of its parts take the accent colour,
 * "both", "iconOnly", "textOnly" or "none".
 */
public final class ColorPaletteHelper {
    public final int accentColor;
    public final int normalColor;
    private final Context context;

    public ColorPaletteHelper(Context context) {
        this.context = context;
        this.accentColor = ContextCompat.getColor(context, R.color.primaryColor);
        this.normalColor = ContextCompat.getColor(context, R.color.edit_item_normal);
    }

    /** The tint of the collage text tool's style toggles: on. */
    public int activeColor() {
        return ContextCompat.getColor(context, R.color.collage_item_selected);
    }

    /** Off. */
    public int inactiveColor() {
        return ContextCompat.getColor(context, R.color.collage_item_unselected);
    }

    public int iconColor(String itemTints) {
        return "both".equals(itemTints) || "iconOnly".equals(itemTints) ? accentColor : normalColor;
    }

    public int textColor(String itemTints) {
        return "both".equals(itemTints) || "textOnly".equals(itemTints) ? accentColor : normalColor;
    }

    /** The colour of a selected style button (the text tool). */
    public int getHighlightColor() {
        return accentColor;
    }
}
