/*
 * Immutable snapshot of avatar generation progress: the avatar item, the photo paths in use, a
 * progress percentage, the set of activated stages and whether generation is running. Changes are
 * made by building a new instance through copy$default rather than by mutating fields. equals and
 * hashCode both cover all five fields, so two snapshots with the same values compare equal and
 * hash alike.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import minebex.photoeditor.layout.collagemaker.photo.grid.mvi.domain.models.avatars.AvatarItem;

public final class AvatarProcessingState {
    public final AvatarItem itemAvatar;
    public final List photoPaths;
    public final int progressPercent;
    public final Set activatedStages;
    public final boolean isGenerating;

    public AvatarProcessingState(AvatarItem itemAvatar, List photoPaths, int progressPercent, Set activatedStages, boolean isGenerating) {
        this.itemAvatar = itemAvatar;
        this.photoPaths = photoPaths;
        this.progressPercent = progressPercent;
        this.activatedStages = activatedStages;
        this.isGenerating = isGenerating;
    }

    /**
     * Builds a copy in which each set bit of the mask i2 keeps this snapshot's value and each
     * clear bit takes the argument instead. Bit 1 is itemAvatar, 2 is photoPaths, 4 is
     * progressPercent, 8 is activatedStages and 16 is isGenerating. For example, mask 20 (4 + 16)
     * keeps progressPercent and isGenerating and takes the other three from the arguments.
     */
    public static AvatarProcessingState copy$default(AvatarProcessingState avatarProcessingState, AvatarItem avatarItem, List list, int i, Set set, boolean z, int i2) {
        if ((i2 & 1) != 0) {
            avatarItem = avatarProcessingState.itemAvatar;
        }
        List photoPaths = list;
        if ((i2 & 2) != 0) {
            photoPaths = avatarProcessingState.photoPaths;
        }
        if ((i2 & 4) != 0) {
            i = avatarProcessingState.progressPercent;
        }
        Set activatedStages = set;
        if ((i2 & 8) != 0) {
            activatedStages = avatarProcessingState.activatedStages;
        }
        if ((i2 & 16) != 0) {
            z = avatarProcessingState.isGenerating;
        }
        return new AvatarProcessingState(avatarItem, photoPaths, i, activatedStages, z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AvatarProcessingState)) {
                return false;
            }
            AvatarProcessingState avatarProcessingState = (AvatarProcessingState) obj;
            // itemAvatar and photoPaths go through a null-tolerant comparison, but
            // activatedStages.equals is called directly, so activatedStages must be non-null.
            if (!ObjectsEquality.areEqual(this.itemAvatar, avatarProcessingState.itemAvatar) || !ObjectsEquality.areEqual(this.photoPaths, avatarProcessingState.photoPaths) || this.progressPercent != avatarProcessingState.progressPercent || !this.activatedStages.equals(avatarProcessingState.activatedStages) || this.isGenerating != avatarProcessingState.isGenerating) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        AvatarItem avatarItem = this.itemAvatar;
        // A null itemAvatar contributes 0 to the hash, while photoPaths and activatedStages are
        // dereferenced and must be non-null. Each field is folded in with a factor of 31 so that
        // field order affects the result.
        return Boolean.hashCode(this.isGenerating) + ((this.activatedStages.hashCode() + AppUtils.combineHash(this.progressPercent, (this.photoPaths.hashCode() + ((avatarItem == null ? 0 : avatarItem.hashCode()) * 31)) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AvatarProcessingState(itemAvatar=");
        sb.append(this.itemAvatar);
        sb.append(", photoPaths=");
        sb.append(this.photoPaths);
        sb.append(", progressPercent=");
        sb.append(this.progressPercent);
        sb.append(", activatedStages=");
        sb.append(this.activatedStages);
        sb.append(", isGenerating=");
        return FileNameUtils.appendTail(sb, this.isGenerating, ")");
    }
}
