/*
 * Immutable pair of an image id and a file path, with value equality over both fields.
 */
package unnamed;

public final class ImageInfo {
    public final long imageId;
    public final String filePath;

    public ImageInfo(long j, String str) {
        this.imageId = j;
        this.filePath = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ImageInfo)) {
                return false;
            }
            ImageInfo imageInfo = (ImageInfo) obj;
            // The path is compared with equals, so a null filePath throws here and in hashCode.
            if (this.imageId != imageInfo.imageId || !this.filePath.equals(imageInfo.filePath)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 1 gives Long.hashCode 1, times 31 is 31, plus the path's hash.
        int result = Long.hashCode(this.imageId) * 31;
        return this.filePath.hashCode() + result;
    }

    @Override
    public final String toString() {
        long j = this.imageId;
        return "Image(id=" + j + ", filePath=" + this.filePath + ")";
    }
}
