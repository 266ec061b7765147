/*
 * One RecyclerView adapter class serves three lists, chosen by constructor: backgrounds (0),
 * stickers (1) and avatars (2). The constructor stores the matching diff callback and click
 * target. onCreateViewHolder and onBindViewHolder switch on the stored viewType, not on the
 * per-item view type argument, so every row in one adapter uses the same layout. Background and
 * sticker rows bind through data-binding objects marked dirty per property. Avatar rows use a
 * binding assembled by hand and load their image through ScopeUtils.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Objects;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.EditBackground;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.Sticker;

public final class ItemListAdapter extends ListAdapterBase {
    /**
     * These two diff callbacks are shared by all background and sticker adapters, while each
     * avatar adapter builds its own callback.
     */
    public static final ItemDiffCallback backgroundDiff = new ItemDiffCallback(17);
    public static final ItemDiffCallback stickerDiff = new ItemDiffCallback(25);

    /**
     * Fixed per instance by the constructor; any value other than 0 or 1 takes the avatar path.
     */
    public final int viewType;

    /**
     * Holds the listener whose type matches viewType; the casts in bind and create rely on that
     * pairing.
     */
    public final Object payload;

    public ItemListAdapter(BackgroundSelectListener listener) {
        super(backgroundDiff);
        this.viewType = 0;
        this.payload = listener;
    }


    public ItemListAdapter(StickerSelectListener clickListener) {
        super(stickerDiff);
        this.viewType = 1;
        this.payload = clickListener;
    }

    public ItemListAdapter(ValueTransformer onItemClickListener) {
        super(new ItemDiffCallback(26));
        this.viewType = 2;
        this.payload = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The holder's class matches the case because onCreateViewHolder builds holders from the
        // same switch.
        switch (this.viewType) {
            case 0:
                BackgroundViewHolder m = (BackgroundViewHolder) holder;
                m.getClass();
                final var editBackground = (EditBackground) getItem(position);

                ListItemEditBackgroundBinding binding = m.binding;
                // each property change marks its dirty bit before the binding rebinds
                binding.background = editBackground;
                synchronized (binding) {
                    // Bit 1 marks the background and bit 4 marks the listener. Each bit is set
                    // under the binding's own lock before the change notice and rebind request.
                    binding.dirtyFlags = 1L | binding.dirtyFlags;
                }
                binding.notifyBindingChanged();
                binding.requestRebind();
                binding.listener = (BackgroundSelectListener) this.payload;
                synchronized (binding) {
                    binding.dirtyFlags |= 4L;
                }
                binding.notifyBindingChanged();
                binding.requestRebind();

                break;
            case 1:
                StickerViewHolder m1 = (StickerViewHolder) holder;
                m1.getClass();
                final var sticker = (Sticker) getItem(position);

                ListItemStickerBinding binding1 = m1.binding;
                binding1.sticker = sticker;
                synchronized (binding1) {
                    binding1.dirtyFlags = 1L | binding1.dirtyFlags;
                }
                binding1.notifyBindingChanged();
                binding1.requestRebind();
                // The sticker binding also receives the adapter position, under bit 2, between the
                // item (bit 1) and the listener (bit 4).
                binding1.position = position;
                synchronized (binding1) {
                    binding1.dirtyFlags |= 2L;
                }
                binding1.notifyBindingChanged();
                binding1.requestRebind();
                binding1.listener = (StickerSelectListener) this.payload;
                synchronized (binding1) {
                    binding1.dirtyFlags |= 4L;
                }
                binding1.notifyBindingChanged();
                binding1.requestRebind();
                break;
            default:
                AvatarViewHolder m2 = (AvatarViewHolder) holder;
                m2.getClass();
                final var avatarItem = (AvatarItem) getItem(position);

                SubItemAvatarHomeBinding binding2 = m2.binding;
                // The image source is passed to ScopeUtils.loadImage together with the progress
                // indicator and the img_failed drawable.
                ScopeUtils.loadImage(
                        binding2.ifvImageItemAvatarHome,
                        avatarItem.image,
                        binding2.cpiLoadingItemAvatarHome,
                        R.drawable.img_failed
                );
                // Listener kind 13 captures this holder and the item just bound, so each rebind
                // replaces it with a listener for the new item.
                binding2.root.setOnClickListener(new ClickListener(13, m2, avatarItem));

                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0:
                // Calling getClass on parent acts as a null check: a null parent throws
                // NullPointerException here.
                parent.getClass();
                ListItemEditBackgroundBinding inflateOrThrow = (ListItemEditBackgroundBinding) BindingInflater.inflate(
                        R.layout.list_item_edit_background, LayoutInflater.from(parent.getContext()), parent);

                // requireNonNull makes a null inflation result fail while the holder is created,
                // not later on bind.
                return new BackgroundViewHolder(Objects.requireNonNull(inflateOrThrow));
            case 1:
                parent.getClass();
                ListItemStickerBinding inflateOrThrow1 = (ListItemStickerBinding) BindingInflater.inflate(
                        R.layout.list_item_sticker, LayoutInflater.from(parent.getContext()), parent);

                return new StickerViewHolder(Objects.requireNonNull(inflateOrThrow1));
            default:
                parent.getClass();
                View inflateOrThrow2 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.sub_item_avatar_home, parent, false);
                // i tracks the id being looked up, so the failure message names the first child
                // that is missing.
                int i = R.id.cpiLoadingItemAvatarHome;
                CircularProgressIndicator cpiLoadingItemAvatarHome = (CircularProgressIndicator) ViewLookup.findChildViewById(
                        R.id.cpiLoadingItemAvatarHome, inflateOrThrow2
                );
                if (cpiLoadingItemAvatarHome != null) {
                    i = R.id.ifvImageItemAvatarHome;
                    ImageFilterView ifvImageItemAvatarHome = (ImageFilterView) ViewLookup.findChildViewById(
                            R.id.ifvImageItemAvatarHome, inflateOrThrow2
                    );
                    if (ifvImageItemAvatarHome != null) {
                        return new AvatarViewHolder(
                                new SubItemAvatarHomeBinding((MaterialCardView) inflateOrThrow2, cpiLoadingItemAvatarHome, ifvImageItemAvatarHome, 2), (ValueTransformer) this.payload
                        );
                    }
                }
                // Reached only when a required child view is not found; the message carries that
                // child's resource name.
                BoundsValidator.failWithMessage(
                        "Missing required view with ID: ".concat(inflateOrThrow2.getResources().getResourceName(i))
                );
                return null;
        }
    }
}
