/*
 * RecyclerView view holder that uses the binding's root view as its item view and keeps the
 * binding for later access to the item's views.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ListLayoutManager extends RecyclerView.ViewHolder {
    public final ListItemRecyclerViewHorizontalEditBinding host;

    public ListLayoutManager(ListItemRecyclerViewHorizontalEditBinding listItemRecyclerViewHorizontalEditBinding) {
        super(listItemRecyclerViewHorizontalEditBinding.getRoot());
        this.host = listItemRecyclerViewHorizontalEditBinding;
    }
}
