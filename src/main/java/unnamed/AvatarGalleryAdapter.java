package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class AvatarGalleryAdapter extends ListAdapterBase {
    public final AvatarGalleryCallback callback;

    public AvatarGalleryAdapter(final AvatarGalleryCallback callback) {
        super(ItemDiffCallback.AVATAR_ITEMS);
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final AvatarViewHolder holder = (AvatarViewHolder)viewHolder;
        holder.getClass();
        final Object item = this.getItem(position);
        item.getClass();
        final AvatarItem avatarItem = (AvatarItem)item;
        final CardBinding binding = holder.binding;
        final ShapeableImageView thumbnail = (ShapeableImageView)binding.thumbnail;
        final MaterialTextView countText = binding.countText;
        ImageLoading.loadInto(thumbnail, avatarItem.avatar.imageSource, (CircularProgressIndicator)binding.loadingIndicator, 4);
        final View selectionBox = (MaterialCheckBox)binding.selectionBox;
        final int count = avatarItem.count;
        // The checkbox shows for unselected items, the count for selected ones.
        selectionBox.setVisibility(count > 0 ? View.GONE : View.VISIBLE);
        countText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        countText.setText(String.valueOf(count));
        ((MaterialCardView)binding.root).setOnClickListener(new ViewClickListener(12, holder, avatarItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        viewGroup.getClass();
        final LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        final int item_avatar_gallery = R.layout.item_avatar_gallery;
        final View inflate = from.inflate(item_avatar_gallery, viewGroup, false);
        int i = R.id.cpiLoadingItemAvatarGallery;
        final CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator)ViewLookup.findChildViewById(R.id.cpiLoadingItemAvatarGallery, inflate);
        if (circularProgressIndicator != null) {
            i = R.id.mcbSelectionItemAvatarGallery;
            final MaterialCheckBox materialCheckBox = (MaterialCheckBox)ViewLookup.findChildViewById(R.id.mcbSelectionItemAvatarGallery, inflate);
            if (materialCheckBox != null) {
                i = R.id.mtvCountItemAvatarGallery;
                final MaterialTextView materialTextView = (MaterialTextView)ViewLookup.findChildViewById(R.id.mtvCountItemAvatarGallery, inflate);
                if (materialTextView != null) {
                    i = R.id.sivThumbnailItemAvatarGallery;
                    final ShapeableImageView shapeableImageView = (ShapeableImageView)ViewLookup.findChildViewById(R.id.sivThumbnailItemAvatarGallery, inflate);
                    if (shapeableImageView != null) {
                        return new AvatarViewHolder(new CardBinding((MaterialCardView)inflate, circularProgressIndicator, materialCheckBox, materialTextView, shapeableImageView), this.callback);
                    }
                }
            }
        }
        final String s = "Missing required view with ID: ";
        BoundsValidator.fail(s.concat(inflate.getResources().getResourceName(i)));
        return null;
    }
}
