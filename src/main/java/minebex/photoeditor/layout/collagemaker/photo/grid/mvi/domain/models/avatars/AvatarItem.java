/*
 * Immutable avatar entry of four strings that can be passed between Android components as a
 * Parcelable, with value equality over every field.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AvatarItem implements Parcelable {

    // MultiTypeParcelCreator case 2 (that shared creator also holds library classes).
    public static final Parcelable.Creator<AvatarItem> CREATOR = new Parcelable.Creator<AvatarItem>() {
        @Override
        public AvatarItem createFromParcel(Parcel parcel) {
            // Reads the four strings in the same order writeToParcel writes them: id, title,
            // prompt, thumbnail URL. Changing only one of the two orders would swap fields.
            return new AvatarItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public AvatarItem[] newArray(int size) {
            return new AvatarItem[size];
        }
    };

    public final String id;
    public final String title;

    public final String prompt;

    public final String imgThumbnailUrl;

    public AvatarItem(String id, String title, String prompt, String imgThumbnailUrl) {
        this.id = id;
        this.title = title;
        this.prompt = prompt;
        this.imgThumbnailUrl = imgThumbnailUrl;
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }


    @Override
    public final boolean equals(Object obj) {
        AvatarItem avatarItemObj;
        if (this == obj) {
            return true;
        }
        if (obj instanceof AvatarItem) {
            avatarItemObj = (AvatarItem) obj;
        } else {
            return false;
        }
        // Calls equals on this item's own fields, so all four must be non-null here; a null field
        // on the other item just compares unequal.
        return this.id.equals(avatarItemObj.id) && this.title.equals(avatarItemObj.title) && this.prompt.equals(avatarItemObj.prompt) && this.imgThumbnailUrl.equals(avatarItemObj.imgThumbnailUrl);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal items give equal hashes.
        return Objects.hash(this.id, this.title, this.prompt, this.imgThumbnailUrl);
    }

    @Override
    public final String toString() {
        return "AvatarItem(id=" + this.id + ", title=" + this.title + ", prompt=" + this.prompt + ", imgThumbnailUrl=" + this.imgThumbnailUrl + ")";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in CREATOR, so a field added here has to be
        // read at the same position there.
        out.writeString(this.id);
        out.writeString(this.title);
        out.writeString(this.prompt);
        out.writeString(this.imgThumbnailUrl);
    }


}
