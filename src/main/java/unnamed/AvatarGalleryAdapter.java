/*
 * Shows gallery images as a grid of thumbnail cards and reports taps on them. DiffUtil compares
 * the list: two items are the same entry when their images share an imageId, and unchanged only
 * when equals holds. onCreateViewHolder inflates item_avatar_gallery and looks up its four views
 * once per card. onBindViewHolder then fills those views for one item on each bind.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class AvatarGalleryAdapter extends ListAdapter<GalleryItem, AvatarGalleryAdapter.AvatarViewHolder> {
    /**
     * Receives the item whose card was tapped.
     */
    public final Function1<GalleryItem, Unit> callback;

    public AvatarGalleryAdapter(final Function1<GalleryItem, Unit> callback) {
        super(new DiffUtil.ItemCallback<GalleryItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull GalleryItem oldItem, @NonNull GalleryItem newItem) {
                // Identity rests on the image id alone, so an entry whose other fields change is
                // updated in place rather than removed and reinserted.
                return oldItem.getImage().imageId == newItem.getImage().imageId;
            }

            @Override
            public boolean areContentsTheSame(@NonNull GalleryItem oldItem, @NonNull GalleryItem newItem) {
                return oldItem.equals(newItem);
            }
        });
        this.callback = callback;
    }

    /** The views of item_avatar_gallery. */
    public static final class AvatarViewHolder extends RecyclerView.ViewHolder {
        public final CircularProgressIndicator loadingIndicator;
        public final MaterialCheckBox selectionBox;
        public final MaterialTextView countText;
        public final ShapeableImageView thumbnail;

        AvatarViewHolder(MaterialCardView root, CircularProgressIndicator loadingIndicator, MaterialCheckBox selectionBox, MaterialTextView countText, ShapeableImageView thumbnail) {
            super(root);
            this.loadingIndicator = loadingIndicator;
            this.selectionBox = selectionBox;
            this.countText = countText;
            this.thumbnail = thumbnail;
        }
    }

    @Override
    public final void onBindViewHolder(final AvatarViewHolder holder, final int position) {
        // The getClass calls act as null checks: a null holder or item throws NullPointerException
        // here.
        holder.getClass();
        final GalleryItem avatarItem = this.getItem(position);
        avatarItem.getClass();
        final MaterialTextView countText = holder.countText;
        // A small copy of the picture (at most 1/8 of each side) is enough for a thumbnail.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        // The file is decoded again on every bind; a file that can't be decoded gives a null
        // bitmap and so an empty thumbnail.
        holder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(avatarItem.getImage().filePath, options));
        final View selectionBox = holder.selectionBox;
        // A positive order marks the item as selected, and 0 or a negative value counts as
        // unselected. For example, order 3 hides the checkbox and shows "3", while order 0 shows
        // the checkbox and keeps a hidden "0".
        final int count = avatarItem.getOrder();
        // The checkbox shows for unselected items, the count for selected ones.
        selectionBox.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        countText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        countText.setText(String.valueOf(count));
        // The listener captures the item bound now; a later rebind replaces the listener, so taps
        // report the item currently shown.
        holder.itemView.setOnClickListener(v -> this.callback.invoke(avatarItem));
    }

    @Override
    public final AvatarViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        viewGroup.getClass();
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        final int item_avatar_gallery = R.layout.item_avatar_gallery;
        final View inflate = from.inflate(item_avatar_gallery, viewGroup, false);
        // i always holds the id being looked up, so the exception below names the first view that
        // is missing.
        int i = R.id.cpiLoadingItemAvatarGallery;
        final CircularProgressIndicator circularProgressIndicator = inflate.findViewById(R.id.cpiLoadingItemAvatarGallery);
        if (circularProgressIndicator != null) {
            i = R.id.mcbSelectionItemAvatarGallery;
            final MaterialCheckBox materialCheckBox = inflate.findViewById(R.id.mcbSelectionItemAvatarGallery);
            if (materialCheckBox != null) {
                i = R.id.mtvCountItemAvatarGallery;
                final MaterialTextView materialTextView = inflate.findViewById(R.id.mtvCountItemAvatarGallery);
                if (materialTextView != null) {
                    i = R.id.sivThumbnailItemAvatarGallery;
                    final ShapeableImageView shapeableImageView = inflate.findViewById(R.id.sivThumbnailItemAvatarGallery);
                    if (shapeableImageView != null) {
                        // The layout root must be a MaterialCardView, or this cast fails.
                        return new AvatarViewHolder((MaterialCardView) inflate, circularProgressIndicator, materialCheckBox, materialTextView, shapeableImageView);
                    }
                }
            }
        }
        final String s = "Missing required view with ID: ";
        // getResourceName turns the id into its package:type/name form for the message.
        throw new NullPointerException(s.concat(inflate.getResources().getResourceName(i)));
    }
}
