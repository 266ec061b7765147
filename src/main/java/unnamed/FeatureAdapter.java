package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/**
 * Lists FeatureItem entries; item changes are diffed with ItemDiffCallback.FEATURE_ITEMS.
 */
public final class FeatureAdapter extends ListAdapterBase {

    public final ValueTransformer binding;

    public FeatureAdapter(TransformerSource binding) {
        super(ItemDiffCallback.FEATURE_ITEMS);
        this.binding = binding;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a FeatureViewHolder.
        FeatureViewHolder featureViewHolder = (FeatureViewHolder) holder;
        FeatureItem item = (FeatureItem) getItem(position);
        ItemHomeFeatureBinding itemBinding = featureViewHolder.binding;
        // Image, title and click listener are all reset on every bind, because holders are
        // recycled across items.
        CoreUtils.loadImageIntoView((ImageFilterView) itemBinding.ifvImageItemHomeFeature, item.imageRes);
        ((MaterialTextView) itemBinding.mtvTitleItemHomeFeature).setText(item.title);
        ((MaterialCardView) itemBinding.cardView).setOnClickListener(new ItemClickListener(5, this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_feature, parent, false);
        // Id reported if a required child view is missing
        int missingId = R.id.ifvImageItemHomeFeature;
        // Children are looked up in order. missingId is moved forward before each lookup, so the
        // failure names the first view that is absent.
        ImageFilterView imageView = (ImageFilterView) ViewBindingUtils.findChildViewById(R.id.ifvImageItemHomeFeature, view);
        if (imageView != null) {
            missingId = R.id.mtvTitleItemHomeFeature;
            MaterialTextView titleView = (MaterialTextView) ViewBindingUtils.findChildViewById(R.id.mtvTitleItemHomeFeature, view);
            if (titleView != null) {
                // The inflated root is cast to MaterialCardView, so the layout root must be that
                // type.
                ItemHomeFeatureBinding itemBinding = new ItemHomeFeatureBinding((MaterialCardView) view, imageView, titleView, 0);
                return new FeatureViewHolder(itemBinding);
            }
        }
        // Reached only when one of the lookups returned null.
        ErrorUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
