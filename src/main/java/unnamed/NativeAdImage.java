/*
 * Takes a one-time snapshot of a native ad image. The constructor reads the drawable, URI, scale,
 * width and height from the source, each in its own try block. A RemoteException on one value is
 * logged and replaced by a default without stopping the other reads. The getters return only these
 * cached values and never query the source again.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

public final class NativeAdImage extends NativeAdImageBase {
    public final int height;
    public final double scale;
    public final Drawable drawable;
    public final Uri uri;
    public final int width;
    public final NativeAdImageSource source;

    public NativeAdImage(final NativeAdImageSource source) {
        this.source = source;
        // Stays null when the source gives no handle or the read fails.
        Drawable drawable = null;
        try {
            final RemoteObjectHandle handle = source.getDrawableHandle();
            if (handle != null) {
                // The handle is unwrapped to its local object and cast to Drawable.
                drawable = (Drawable) RemoteObjects.unwrap(handle);
            }
        }
        catch (RemoteException ex) {
            AdLog.log("", ex);
            drawable = null;
        }
        this.drawable = drawable;
        Uri uri = null;
        try {
            uri = this.source.getUri();
        }
        catch (RemoteException ex) {
            AdLog.log("", ex);
        }
        this.uri = uri;
        // The defaults are scale 1.0, width and height -1, and a null URI.
        double scale = 1.0;
        try {
            scale = this.source.getScale();
        }
        catch (RemoteException ex) {
            AdLog.log("", ex);
            scale = 1.0;
        }
        this.scale = scale;
        // -1 marks a size the source could not report.
        int width = -1;
        try {
            width = this.source.getWidth();
        }
        catch (RemoteException ex) {
            AdLog.log("", ex);
            width = -1;
        }
        this.width = width;
        int height = -1;
        try {
            height = this.source.getHeight();
        }
        catch (RemoteException ex) {
            AdLog.log("", ex);
        }
        this.height = height;
    }

    public final Drawable getDrawable() {
        return this.drawable;
    }

    public final double getScale() {
        return this.scale;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
