package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A card of the home features list (FeatureAdapter). */
public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    public final ItemHomeFeatureBinding binding;

    public FeatureViewHolder(ItemHomeFeatureBinding binding) {
        super(binding.cardView);
        this.binding = binding;
    }
}
