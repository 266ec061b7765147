/*
 * Shows Feature items as cards with an image and a title, and hands the tapped card's Feature to
 * the callback given to the constructor. ListAdapter diffs submitted lists off the main thread
 * with FEATURE_ITEMS. onCreateViewHolder inflates and checks each card, and onBindViewHolder fills
 * it for one position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Lists the home's Feature entries (the home calls it FeaturesAdapter); item changes are diffed
 * with FEATURE_ITEMS.
 */
public final class FeatureAdapter extends ListAdapter<Feature, RecyclerView.ViewHolder> {

    /**
     * Contents are compared only after ids match, so an item that keeps its id but changes fields
     * is rebound in place rather than removed and added again.
     */
    public static final DiffUtil.ItemCallback<Feature> FEATURE_ITEMS = new DiffUtil.ItemCallback<Feature>() {
        @Override
        public boolean areItemsTheSame(@NonNull Feature oldItem, @NonNull Feature newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Feature oldItem, @NonNull Feature newItem) {
            return oldItem.equals(newItem);
        }
    };

    /**
     * Receives the Feature of a tapped card, called from the click listener set in
     * onBindViewHolder on the main thread.
     */
    public final Function1<Feature, Unit> binding;

    public FeatureAdapter(Function1<Feature, Unit> binding) {
        super(FEATURE_ITEMS);
        this.binding = binding;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only FeatureViewHolder and the adapter
        // has one view type.
        FeatureViewHolder featureViewHolder = (FeatureViewHolder) holder;
        // The click lambda captures this item itself, so a tap reports the Feature bound here
        // rather than looking it up again by position.
        Feature item = getItem(position);
        ItemHomeFeatureBinding itemBinding = featureViewHolder.binding;
        // Image, title and click listener are all reset on every bind, because holders are
        // recycled across items.
        // CoreUtils.loadImageIntoView, written in place (CoreUtils merges library statics).
        ((ImageFilterView) itemBinding.ifvImageItemHomeFeature).setImageResource(item.getImageRes());
        ((MaterialTextView) itemBinding.mtvTitleItemHomeFeature).setText(item.getTitleRes());
        ((MaterialCardView) itemBinding.cardView).setOnClickListener(v -> binding.invoke(item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; parent is still passed
        // so layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_feature, parent, false);
        // Id reported if a required child view is missing
        int missingId = R.id.ifvImageItemHomeFeature;
        ImageFilterView imageView = view.findViewById(R.id.ifvImageItemHomeFeature);
        if (imageView != null) {
            missingId = R.id.mtvTitleItemHomeFeature;
            MaterialTextView titleView = view.findViewById(R.id.mtvTitleItemHomeFeature);
            if (titleView != null) {
                // The root view is cast to MaterialCardView, so the layout's root must be one.
                ItemHomeFeatureBinding itemBinding = new ItemHomeFeatureBinding((MaterialCardView) view, imageView, titleView, 0);
                return new FeatureViewHolder(itemBinding);
            }
        }
        // If the image view is found but the title is not, missingId has already moved to the
        // title id, so the message names the title view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
