/*
 * Wraps an image Uri so that equality and hashing depend only on that Uri, while toString always
 * reports selection as false.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models;

import android.net.Uri;

public final class ImageItem {
    public final Uri uri;

    public ImageItem(Uri uri) {
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof ImageItem && this.uri.equals(((ImageItem) obj).uri));
    }

    @Override
    public final int hashCode() {
        // uri must be non-null here and in equals; the fixed false term adds 1237, giving
        // uri.hashCode() * 31 + 1237.
        int result = uri.hashCode();
        result = result * 31 + Boolean.hashCode(false);
        return result;
    }

    @Override
    public final String toString() {
        return "ImageItem(uri=" + uri + ", selection=false)";
    }
}
