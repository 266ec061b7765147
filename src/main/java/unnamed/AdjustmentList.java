package unnamed;

import java.util.ArrayList;
import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemEdit;

/**
 * The adjust screen's strip: the six adjustments in the order of their state keys (0 brightness,
 * 1 contrast, 2 saturation, 3 warmth, 4 shadow, 5 vignette), the selected one marked.
 */
public final class AdjustmentList {
    private static final int[] ICONS = {R.drawable.ic_edit_adjust_brightness, R.drawable.ic_edit_adjust_contrast,
            R.drawable.ic_edit_adjust_saturation, R.drawable.ic_edit_adjust_warmth, R.drawable.ic_edit_adjust_shadow,
            R.drawable.ic_edit_adjust_vignette};
    private static final String[] TITLES = {"Brightness", "Contrast", "Saturation", "Warmth", "Shadow", "Vignette"};

    public static List<RecyclerViewItemEdit> itemsFor(int selected) {
        List<RecyclerViewItemEdit> items = new ArrayList<>();
        for (int key = 0; key < ICONS.length; key++) {
            items.add(new RecyclerViewItemEdit(key, ICONS[key], TITLES[key], null, key == selected ? "both" : "none", 88));
        }
        return items;
    }
}
