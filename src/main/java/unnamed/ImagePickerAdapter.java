/*
 * Adapts image items to picker cells in a RecyclerView. onCreateViewHolder inflates a card layout,
 * finds its loading indicator and thumbnail, and wraps them in a ThumbnailBinding held by an
 * ImagePickerViewHolder along with the shared presenter. onBindViewHolder then loads each item's
 * source into that thumbnail with the indicator beside it, and gives the card a click listener
 * that carries both the holder and the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class ImagePickerAdapter extends ListAdapter<ImageInfo, RecyclerView.ViewHolder> {
    /**
     * Passed unchanged into every view holder, so all cells report to the same listener.
     */
    public final ImagePickerListener presenter;

    public ImagePickerAdapter(ImagePickerListener presenter) {
        // Item diffing is left to the IMAGE_PICKER callback handed to the superclass.
        super(ItemDiffCallbacks.IMAGE_PICKER);
        this.presenter = presenter;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Calling getClass() throws NullPointerException when viewGroup is null, before any
        // inflation happens.
        viewGroup.getClass();
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_image_picker, viewGroup, false);

        // id always names the lookup that failed last, so the error below reports the right
        // resource: it starts as the indicator and becomes the thumbnail only after the indicator
        // is found.
        int id = R.id.cpiLoadingItemImagePicker;
        CircularProgressIndicator indicator = (CircularProgressIndicator) inflate.findViewById(R.id.cpiLoadingItemImagePicker);
        if (indicator != null) {
            id = R.id.sivThumbnailItemImagePicker;
            ShapeableImageView thumbnail = (ShapeableImageView) inflate.findViewById(R.id.sivThumbnailItemImagePicker);
            if (thumbnail != null) {
                return new ImagePickerViewHolder(new ThumbnailBinding((MaterialCardView) inflate, indicator, thumbnail, 2), presenter);
            }
        }
        // Reached only when one of the two required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources()
                .getResourceName(id)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImagePickerViewHolder vh = (ImagePickerViewHolder) holder;
        vh.getClass();
        Object itemAt = getItem(position);
        // getClass() again fails fast on a null item before the cast.
        itemAt.getClass();
        ImageInfo item = (ImageInfo) itemAt;

        ThumbnailBinding binding = vh.binding;

        // The thumbnail of item.filePath; the indicator shows until it is in.
        ((CircularProgressIndicator) binding.progressView).setVisibility(android.view.View.GONE);
        Glide.with(binding.imageView).load(item.filePath).into((ShapeableImageView) binding.imageView);

        // The click hands the item to the shared presenter (the merged click listener's case 19).
        ((MaterialCardView) binding.rootView).setOnClickListener(v -> vh.presenter.onImageClick(item));
    }
}
