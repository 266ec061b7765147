/*
 * Navigation directions from the avatar photo-choosing screen to the avatar processing screen,
 * carrying the chosen avatar item and the selected photo paths. The navigation controller reads
 * getActionId to pick the route and getArguments to build the destination's arguments. equals,
 * hashCode and toString give the directions value semantics.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

import androidx.navigation.NavDirections;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem;

public final class NavActionAvatarChoosePhotos implements NavDirections
{
    public final AvatarItem avatarItem;
    public final String[] photoPaths;
    
    @Override
    public final int getActionId() {
        return R.id.action_avatarChoosePhotosFragment_to_avatarProcessingFragment;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavActionAvatarChoosePhotos)) {
            return false;
        }
        final NavActionAvatarChoosePhotos navActionAvatarChoosePhotos = (NavActionAvatarChoosePhotos)other;
        return java.util.Objects.equals(this.avatarItem, navActionAvatarChoosePhotos.avatarItem) && this.photoPaths.equals(navActionAvatarChoosePhotos.photoPaths);
    }
    
    @Override
    public final int hashCode() {
        // Arrays.hashCode hashes the paths by content; avatarItem must not be null here.
        return this.avatarItem.hashCode() * 31 + Arrays.hashCode(this.photoPaths);
    }
    
    public NavActionAvatarChoosePhotos(final AvatarItem avatarItem, final String[] photoPaths) {
        this.avatarItem = avatarItem;
        this.photoPaths = photoPaths;
    }
    
    @Override
    public final Bundle getArguments() {
        final Bundle bundle = new Bundle();
        // The check runs at runtime against AvatarItem's type: Parcelable is tried first,
        // Serializable is the fallback, and a type with neither makes this call throw
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(AvatarItem.class)) {
            bundle.putParcelable("itemAvatar", this.avatarItem);
        }
        else {
            if (!Serializable.class.isAssignableFrom(AvatarItem.class)) {
                throw new UnsupportedOperationException(new StringBuilder().append(AvatarItem.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
            }
            bundle.putSerializable("itemAvatar", (Serializable)(Object)this.avatarItem);
        }
        // Bundle keys must match the argument names declared for the destination.
        bundle.putStringArray("photoPaths", this.photoPaths);
        return bundle;
    }
    
    @Override
    public final String toString() {
        final String arrays = Arrays.toString(this.photoPaths);
        return "ActionAvatarChoosePhotosFragmentToAvatarProcessingFragment(itemAvatar=" + this.avatarItem + ", photoPaths=" + arrays + ")";
    }
}
