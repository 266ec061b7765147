/*
 * Builds the option rows for the crop screen: a fixed list of aspect-ratio presets and a list of
 * crop tools. Each builder creates fresh RecyclerViewItemEdit rows with tint "none" and marks one
 * chosen row with tint "both". It then returns a new List copied from those rows. The aspect list
 * is static and uses fixed English labels; the tool list needs the Context to read its labels from
 * string resources.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemEdit;

import kotlin.collections.CollectionsKt;

public final class EditItemFactory {
    public final Context context;

    public EditItemFactory(final Context context) {
        super();
        this.context = context;
    }

    /**
     * Builds 14 presets with ids 0 to 13, each with an icon, a label and a width-to-height Pair;
     * Freeform has a null pair, so it imposes no ratio. Several presets share a ratio under
     * different icons, such as 9:16 for ids 4, 8 and 11.
     */
    public static final List getAspectRatioItems(final int n) {
        final ArrayList list = new ArrayList();
        list.add(new RecyclerViewItemEdit(0, R.drawable.ic_edit_crop_aspect_free, "Freeform", null, "none", 8));
        final Integer value = 1;
        list.add(new RecyclerViewItemEdit(1, R.drawable.ic_edit_crop_aspect_1_1, "Square", new Pair((Object)value, (Object)value), "none", 8));
        final Integer value2 = 4;
        final Integer value3 = 5;
        list.add(new RecyclerViewItemEdit(2, R.drawable.ic_edit_crop_aspect_4_5, "Portrait", new Pair((Object)value2, (Object)value3), "none", 8));
        list.add(new RecyclerViewItemEdit(3, R.drawable.ic_edit_crop_aspect_4_1, "Landscape", new Pair((Object)value2, (Object)value), "none", 8));
        final Integer value4 = 9;
        final Integer value5 = 16;
        list.add(new RecyclerViewItemEdit(4, R.drawable.ic_edit_crop_aspect_9_16, "Wallpaper", new Pair((Object)value4, (Object)value5), "none", 8));
        list.add(new RecyclerViewItemEdit(5, R.drawable.ic_edit_crop_aspect_16_9, "Cover", new Pair((Object)value5, (Object)value4), "none", 8));
        final Integer value6 = 3;
        list.add(new RecyclerViewItemEdit(6, R.drawable.ic_edit_crop_aspect_3_1, "Post", new Pair((Object)value6, (Object)value), "none", 8));
        final Integer value7 = 2;
        list.add(new RecyclerViewItemEdit(7, R.drawable.ic_edit_crop_aspect_story_2_3, "Post", new Pair((Object)value7, (Object)value6), "none", 8));
        list.add(new RecyclerViewItemEdit(8, R.drawable.ic_edit_crop_aspect_fb_9_16, "Story", new Pair((Object)value4, (Object)value5), "none", 8));
        list.add(new RecyclerViewItemEdit(9, R.drawable.ic_edit_crop_aspect_yt_16_9, "Cover", new Pair((Object)value5, (Object)value4), "none", 8));
        list.add(new RecyclerViewItemEdit(10, R.drawable.ic_edit_crop_aspect_ig_4_5, "Post", new Pair((Object)value2, (Object)value3), "none", 8));
        list.add(new RecyclerViewItemEdit(11, R.drawable.ic_edit_crop_aspect_ig_9_16, "Story", new Pair((Object)value4, (Object)value5), "none", 8));
        list.add(new RecyclerViewItemEdit(12, R.drawable.ic_edit_crop_aspect_linkedin_4_1, "Cover", new Pair((Object)value2, (Object)value), "none", 8));
        list.add(new RecyclerViewItemEdit(13, R.drawable.ic_edit_crop_aspect_3_4, "Snap", new Pair((Object)value6, (Object)value2), "none", 8));
        // An invalid index selects the first ratio.
        int n2;
        // Only -1 and indexes at or past the end fall back to 0. For example, n = 5 marks Cover
        // (16:9) and n = 20 marks Freeform.
        if (n != -1 && n < list.size() && list.isEmpty() ^ true) {
            n2 = n;
        } else {
            n2 = 0;
        }
        final RecyclerViewItemEdit recyclerViewItemEdit = (RecyclerViewItemEdit)list.get(n2);
        recyclerViewItemEdit.itemTints = "both";
        return CollectionsKt.toList((Iterable)list);
    }

    /**
     * Builds four tool rows with ids 0, 2, 3 and 4. n is a position in this list, not an id, so n
     * = 1 marks Rotate (id 2). Unlike the aspect list, -1 or an out-of-range n leaves every row
     * untinted.
     */
    public final List getCropToolItems(final int n) {
        final ArrayList list = new ArrayList();
        list.add(new RecyclerViewItemEdit(0, R.drawable.ic_edit_crop_crop, this.context.getString(R.string.crop), null, "none", 88));
        list.add(new RecyclerViewItemEdit(2, R.drawable.ic_edit_crop_rotate, this.context.getString(R.string.rotate), null, "none", 88));
        list.add(new RecyclerViewItemEdit(3, R.drawable.ic_edit_crop_flip_horizontal, this.context.getString(R.string.horizontal), null, "none", 88));
        list.add(new RecyclerViewItemEdit(4, R.drawable.ic_edit_crop_flip_vertical, this.context.getString(R.string.vertical), null, "none", 88));
        if (n != -1 && n < list.size() && list.isEmpty() ^ true) {
            final RecyclerViewItemEdit recyclerViewItemEdit = (RecyclerViewItemEdit)list.get(n);
            recyclerViewItemEdit.itemTints = "both";
        }
        return CollectionsKt.toList((Iterable)list);
    }
}
