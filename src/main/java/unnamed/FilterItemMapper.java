/*
 * Turns a list of Filter models into RecyclerViewItemEdit rows and sets one row's itemTints to
 * textOnly.
 */
package unnamed;

import dev.pegasus.image.filters.models.Filter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemEdit;

public final class FilterItemMapper {

    public static List toEditItems(int i, List list) {
        List itemEdits = new ArrayList();
        for (Filter filter : (List<Filter>) list) {
            itemEdits.add(new RecyclerViewItemEdit(filter.getId(), filter.getDrawableId(), filter.getTitle(), null, "none", 88));
        }
        // An index of -1 marks no row, and an index past the end is ignored rather than throwing.
        // For example, i=2 with three filters marks the third row.
        if (i != -1 && i < itemEdits.size() && !itemEdits.isEmpty()) {
            RecyclerViewItemEdit recyclerViewItemEdit = (RecyclerViewItemEdit) itemEdits.get(i);
            recyclerViewItemEdit.itemTints = "textOnly";
        }
        // Returns a copy of the list, not the working list.
        return CollectionsKt.toList(itemEdits);
    }

}
