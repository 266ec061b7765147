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

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class ImagePickerAdapter extends AdapterItemSelector {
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
        CircularProgressIndicator indicator = (CircularProgressIndicator) ViewLookup.findById(R.id.cpiLoadingItemImagePicker, inflate);
        if (indicator != null) {
            id = R.id.sivThumbnailItemImagePicker;
            ShapeableImageView thumbnail = (ShapeableImageView) ViewLookup.findById(R.id.sivThumbnailItemImagePicker, inflate);
            if (thumbnail != null) {
                return new ImagePickerViewHolder(new ThumbnailBinding((MaterialCardView) inflate, indicator, thumbnail, 2), presenter);
            }
        }
        // Reached only when one of the two required views is missing from the inflated layout.
        Failures.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources()
                .getResourceName(id)));
        return null;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImagePickerViewHolder vh = (ImagePickerViewHolder) holder;
        vh.getClass();
        Object itemAt = getItem(position);
        // getClass() again fails fast on a null item before the cast.
        itemAt.getClass();
        ImageItem2 item = (ImageItem2) itemAt;

        ThumbnailBinding binding = vh.binding;

        // The indicator is passed in with the thumbnail so the load of item.source can use both
        // views. The final argument is passed as is.
        ImageLoading.load(
                (ShapeableImageView) binding.imageView,
                item.source,
                (CircularProgressIndicator) binding.progressView,
                4
        );

        ((MaterialCardView) binding.rootView).setOnClickListener(new IndexedClickListener(19, vh, item));
    }
}
