package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem;

/**
 * Navigation arguments for avatar processing: one AvatarItem and the photo paths.
 */
public final class AvatarProcessingFragmentArgs implements ArgsHolder {

    /**
     * Both arguments are required and non-null. Each failure is reported through illegalArgument
     * and the method returns null.
     */
    public static final AvatarProcessingFragmentArgs fromBundle(Bundle bundle) {
        String[] stringArray;
        AvatarItem item;
        if (!FileNameUtils.containsKey(bundle, AvatarProcessingFragmentArgs.class, "itemAvatar")) {
            Logger3.illegalArgument("Required argument \"itemAvatar\" is missing and does not have an android:defaultValue");
            return null;
        }
        // AvatarItem must be Parcelable or Serializable. Either way it is read with bundle.get
        // under the same key.
        if (!Parcelable.class.isAssignableFrom(AvatarItem.class)) {
            if (!Serializable.class.isAssignableFrom(AvatarItem.class)) {
                AudioConfigNoop.unsupported(AvatarItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                return null;
            }
            item = (AvatarItem) bundle.get("itemAvatar");
        } else {
            item = (AvatarItem) bundle.get("itemAvatar");
        }
        if (item == null) {
            Logger3.illegalArgument("Argument \"itemAvatar\" is marked as non-null but was passed a null value.");
            return null;
        }
        if (!bundle.containsKey("photoPaths")) {
            Logger3.illegalArgument("Required argument \"photoPaths\" is missing and does not have an android:defaultValue");
            return null;
        }
        // A key that is present but holds null is reported separately from a missing key.
        stringArray = bundle.getStringArray("photoPaths");
        if (stringArray != null) {
            return new AvatarProcessingFragmentArgs(item, stringArray);
        }
        Logger3.illegalArgument("Argument \"photoPaths\" is marked as non-null but was passed a null value.");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof AvatarProcessingFragmentArgs) {
            AvatarProcessingFragmentArgs other = (AvatarProcessingFragmentArgs) obj;
            // photoPaths is compared by reference here. Two instances holding equal paths in
            // different arrays are not equal.
            if (this.itemAvatar.equals(other.itemAvatar) && this.photoPaths.equals(other.photoPaths)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the item hash with the array's content hash, for example h·31 +
        // Arrays.hashCode(paths).
        return this.itemAvatar.hashCode() * 31 + Arrays.hashCode(this.photoPaths);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the path contents rather than the array identity.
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
