/*
 * Builds a new list of palette entries on every call, one per colour resource in the fixed order
 * of COLORS, and flags at most one entry as selected.
 */
package unnamed;

import java.util.ArrayList;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Color;

/** The palette of the draw, text and background tools; the entry at selectedIndex is marked. */
public final class ColorListProvider {
    private static final int[] COLORS = {
            R.color.collage_palette_black, R.color.collage_palette_white, R.color.collage_palette_red,
            R.color.collage_palette_orange, R.color.collage_palette_yellow, R.color.collage_palette_green,
            R.color.collage_palette_cyan, R.color.collage_palette_blue, R.color.collage_palette_purple,
            R.color.collage_palette_pink, R.color.collage_palette_brown, R.color.collage_palette_grey};

    public static ArrayList<Color> getColors(int selectedIndex) {
        ArrayList<Color> colors = new ArrayList<>();
        for (int i = 0; i < COLORS.length; i++) {
            // Each entry pairs its position with its colour resource id, so positions line up with
            // selectedIndex.
            colors.add(new Color(i, COLORS[i]));
        }
        // An index outside 0 to 11, such as -1, leaves no entry selected instead of throwing.
        if (selectedIndex >= 0 && selectedIndex < colors.size()) {
            colors.get(selectedIndex).selector = true;
        }
        return colors;
    }
}
