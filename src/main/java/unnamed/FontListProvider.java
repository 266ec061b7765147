package unnamed;

import java.util.ArrayList;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Font;

/**
 * The text tool's fonts: title shown in the list, fontType the family that Typeface.create
 * takes (families every device has); the entry at selectedIndex is marked.
 */
public final class FontListProvider {
    private static final String[][] FONTS = {
            {"Default", "sans-serif"}, {"Serif", "serif"}, {"Mono", "monospace"},
            {"Condensed", "sans-serif-condensed"}, {"Light", "sans-serif-light"}, {"Medium", "sans-serif-medium"}};

    public static ArrayList<Font> getFonts(int selectedIndex) {
        ArrayList<Font> fonts = new ArrayList<>();
        for (int i = 0; i < FONTS.length; i++) {
            fonts.add(new Font(i, FONTS[i][0], FONTS[i][1]));
        }
        if (selectedIndex >= 0 && selectedIndex < fonts.size()) {
            fonts.get(selectedIndex).selector = true;
        }
        return fonts;
    }
}
