/*
 * Unpacks and holds the two navigation arguments for the avatar processing screen: a required
 * AvatarItem under "itemAvatar" and a required string array under "photoPaths". fromBundle reads
 * both from a Bundle, rejects missing keys or null values with IllegalArgumentException, and
 * builds the instance through the public constructor. Both fields are final references, and
 * hashCode and toString include both.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

import androidx.navigation.NavArgs;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem;

public final class AvatarProcessingFragmentArgs implements NavArgs {

    /**
     * Checks run in a fixed order: the itemAvatar key, its type, its null value, then the
     * photoPaths key and its null value. The first failure throws, so a bundle with neither key
     * reports only itemAvatar.
     */
    public static final AvatarProcessingFragmentArgs fromBundle(Bundle bundle) {
        String[] stringArray;
        AvatarItem item;
        // The class loader must be set before any read so the bundle can unparcel AvatarItem,
        // which is an app class rather than a framework class.
        bundle.setClassLoader(AvatarProcessingFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("itemAvatar")) {
            throw new IllegalArgumentException("Required argument \"itemAvatar\" is missing and does not have an android:defaultValue");
        }
        // Both branches read the value the same way; this check only ensures AvatarItem is
        // Parcelable or Serializable and throws UnsupportedOperationException before any read
        // otherwise.
        if (!Parcelable.class.isAssignableFrom(AvatarItem.class)) {
            if (!Serializable.class.isAssignableFrom(AvatarItem.class)) {
                throw new UnsupportedOperationException(AvatarItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            item = (AvatarItem) bundle.get("itemAvatar");
        } else {
            item = (AvatarItem) bundle.get("itemAvatar");
        }
        if (item == null) {
            throw new IllegalArgumentException("Argument \"itemAvatar\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("photoPaths")) {
            throw new IllegalArgumentException("Required argument \"photoPaths\" is missing and does not have an android:defaultValue");
        }
        // An empty array is accepted; only a missing key or a null array is rejected.
        stringArray = bundle.getStringArray("photoPaths");
        if (stringArray != null) {
            return new AvatarProcessingFragmentArgs(item, stringArray);
        }
        throw new IllegalArgumentException("Argument \"photoPaths\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AvatarProcessingFragmentArgs) {
            AvatarProcessingFragmentArgs other = (AvatarProcessingFragmentArgs) obj;
            if (this.itemAvatar.equals(other.itemAvatar) && this.photoPaths.equals(other.photoPaths)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the item's hash with the hash of the array's contents, e.g. an item hash of 2
        // and an array hash of 5 give 2 * 31 + 5 = 67.
        return this.itemAvatar.hashCode() * 31 + Arrays.hashCode(this.photoPaths);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the elements rather than the array's identity.
        String arrays = Arrays.toString(photoPaths);
        return "AvatarProcessingFragmentArgs(itemAvatar=" + this.itemAvatar + ", photoPaths=" + arrays + ")";
    }

    public AvatarProcessingFragmentArgs(AvatarItem itemAvatar, String[] photoPaths) {
        this.itemAvatar = itemAvatar;
        this.photoPaths = photoPaths;
    }

    public final AvatarItem itemAvatar;
    public final String[] photoPaths;

}
