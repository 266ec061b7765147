/*
 * Shows either colour swatches or font names in one horizontal list, as chosen by the type given
 * when it is built. submitList replaces the items and redraws every row. Binding checks whether
 * each item is a Color or a Font, fills a rounded background and draws a thicker stroke in the
 * selected colour around the marked entry. A tap moves the selector flag onto the tapped index
 * across all items, redraws, then passes the position and the item to the callback.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Color;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Font;

/**
 * The horizontal list of the draw and text tools: type 0 shows Color swatches, type 1 Font names
 * in their own typeface. A click marks the item and hands its position and item to the callback.
 */
public final class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.Holder> {
    public static final int TYPE_COLOR = 0;
    public static final int TYPE_FONT = 1;

    public final OnItemClick callback;
    public final int type;
    /**
     * Entries must be Color or Font objects: anything that is not a Color is cast to Font, both
     * when bound and when tapped.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    public FontsAdapter(OnItemClick callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    public final void submitList(List<?> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public final void submitItems(List<?> list) {
        submitList(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        // Swatches are 48dp squares (96 px at density 2); font rows keep that height but widen to
        // fit their text.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(type == TYPE_COLOR ? size : ViewGroup.LayoutParams.WRAP_CONTENT, size);
        params.setMargins(8, 8, 8, 8);
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setPadding(16, 0, 16, 0);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Object item = items.get(position);
        TextView view = holder.view;
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(12f);
        boolean selected;
        if (item instanceof Color) {
            Color color = (Color) item;
            shape.setColor(view.getContext().getColor(color.colorId));
            // Clearing the text lets a swatch bound to a recycled font row show only its colour.
            view.setText(null);
            selected = color.selector;
        } else {
            Font font = (Font) item;
            view.setText(font.title);
            view.setTypeface(Typeface.create(font.fontType, Typeface.NORMAL));
            // A fully transparent fill, so font rows show only their stroke over the list's own
            // background.
            shape.setColor(0x00000000);
            selected = font.selector;
        }
        // Selected rows get a 6 px stroke in the selected colour, and the others a 2 px stroke in
        // the unselected colour.
        shape.setStroke(selected ? 6 : 2, view.getContext().getColor(selected ? R.color.collage_item_selected : R.color.collage_item_unselected));
        view.setBackground(shape);
        view.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            // A holder that no longer has an adapter position ignores the tap.
            if (at == RecyclerView.NO_POSITION) return;
            // Selection goes by index, so exactly one entry is flagged after a tap: tapping index
            // 2 of 4 leaves only index 2 selected.
            for (int i = 0; i < items.size(); i++) {
                Object it = items.get(i);
                if (it instanceof Color) ((Color) it).selector = i == at;
                else ((Font) it).selector = i == at;
            }
            notifyDataSetChanged();
            // The callback runs after the flags are updated, so it sees the new selection.
            callback.onItemClick(at, items.get(at));
        });
    }

    /** What a tool does with a picked colour or font. */
    public interface OnItemClick {
        /**
         * position is the adapter position at the moment of the tap, and item is the entry stored
         * at that position.
         */
        void onItemClick(int position, Object item);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView view;

        Holder(TextView view) {
            super(view);
            this.view = view;
        }
    }
}
