/*
 * Binds one card whose root view is a MaterialCardView and which holds its own RecyclerView. The
 * constructor builds an ItemListAdapter over the given data source and attaches it to that inner
 * list.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class CollageCardHolder extends androidx.recyclerview.widget.l {
    public CollageCardHolder(CardBinding binding, ItemDataSource clickListener, ItemDataSource itemDataSource) {
        super((MaterialCardView) binding.rootView);
        this.binding = binding;
        this.itemClickListener = clickListener;
        ItemListAdapter adapter2 = new ItemListAdapter(itemDataSource);
        this.adapter = adapter2;
        RecyclerView recycle = (RecyclerView) binding.recyclerView;
        recycle.setAdapter(adapter2);
        // Turned off so the inner list does not take part in nested scrolling with an enclosing
        // scrolling parent.
        recycle.setNestedScrollingEnabled(false);
    }

    public final CardBinding binding;

    public final ItemCallback itemClickListener;

    public final ItemListAdapter adapter;
}
