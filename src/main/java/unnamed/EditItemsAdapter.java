/*
 * Shows editor tool entries in a horizontal strip, each as an icon and a title. setItems and
 * submitItems both go to ListAdapter's submitList, where DiffUtil treats entries with equal ids as
 * the same row and redraws one when equals differs. Binding colours the icon and title from the
 * ColorPaletteHelper, using the item's itemTints. A tap reports only the row's current adapter
 * position to onItemClick, so the caller must look up the item itself.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.RecyclerViewItemEdit;

/**
 * The editor's horizontal tool strips (tools, crop tools, aspect ratios, effects, adjustments; the
 * screens' EditAdapter, a name the collage's layout list has too):
 * one icon and title per RecyclerViewItemEdit, coloured by the palette; a tap hands the item's position on.
 */
public final class EditItemsAdapter extends ListAdapter<RecyclerViewItemEdit, ListLayoutManager> {
    public final ColorPaletteHelper palette;
    public final Function1<Integer, Unit> onItemClick;

    public EditItemsAdapter(ColorPaletteHelper palette, Function1<Integer, Unit> onItemClick) {
        super(new DiffUtil.ItemCallback<RecyclerViewItemEdit>() {
            @Override
            public boolean areItemsTheSame(@NonNull RecyclerViewItemEdit oldItem, @NonNull RecyclerViewItemEdit newItem) {
                // Identity is by id alone: two entries with the same id and different content
                // count as one changed row, not a removal and an insertion.
                return oldItem.id == newItem.id;
            }

            @Override
            public boolean areContentsTheSame(@NonNull RecyclerViewItemEdit oldItem, @NonNull RecyclerViewItemEdit newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.palette = palette;
        this.onItemClick = onItemClick;
    }

    public void setItems(List<RecyclerViewItemEdit> items) {
        submitList(items);
    }

    public void submitItems(List<RecyclerViewItemEdit> items) {
        submitList(items);
    }

    @NonNull
    @Override
    public ListLayoutManager onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ListLayoutManager(ListItemRecyclerViewHorizontalEditBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ListLayoutManager holder, int position) {
        RecyclerViewItemEdit item = getItem(position);
        holder.host.image.setImageResource(item.imageId);
        // iconColor and textColor read the same itemTints value, so one field drives both the icon
        // tint and the title colour.
        holder.host.image.setImageTintList(ColorStateList.valueOf(palette.iconColor(item.itemTints)));
        holder.host.title.setText(item.title);
        holder.host.title.setTextColor(palette.textColor(item.itemTints));
        holder.host.title.setTextSize(item.textSize);
        // The position is read when tapped rather than bound here, so it follows later list
        // updates to the row.
        holder.host.getRoot().setOnClickListener(v -> onItemClick.invoke(holder.getBindingAdapterPosition()));
    }
}
