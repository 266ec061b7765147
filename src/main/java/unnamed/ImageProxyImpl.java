/*
 * Wraps an android.media.Image and copies its format, size and timestamp at construction, so
 * toString and the fields don't query the image again. close releases the underlying image, and
 * unwrap returns either the image or its hardware buffer.
 */
package unnamed;

import android.hardware.HardwareBuffer;
import android.media.Image;
import android.os.Build;

public final class ImageProxyImpl implements WrappedImage {
    public final Image image;
    public final int format;
    public final int width;
    public final int height;
    public final long timestamp;

    public ImageProxyImpl(Image image) {
        this.image = image;
        this.format = image.getFormat();
        this.width = image.getWidth();
        this.height = image.getHeight();
        this.timestamp = image.getTimestamp();
    }

    public final void close() {
        this.image.close();
    }

    public final Object unwrap(EncodedData encodedData) {
        if (encodedData.equals(ClassMapper.of(Image.class))) {
            return this.image;
        }
        // HardwareBuffer is offered only above API level 27, because Image.getHardwareBuffer
        // exists from API 28 on. Any other requested type yields null.
        if (Build.VERSION.SDK_INT > 27 && encodedData.equals(ClassMapper.of(HardwareBuffer.class))) {
            return this.image.getHardwareBuffer();
        }
        return null;
    }

    /**
     * For a 640 by 480 image with timestamp 1000 this produces Image-<format name>-w640h480-t1000.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Image-");
        stringBuilder.append(ImageFormatNames.nameOf(this.format));
        stringBuilder.append("-w");
        stringBuilder.append(this.width);
        stringBuilder.append("h");
        stringBuilder.append(this.height);
        stringBuilder.append("-t");
        stringBuilder.append(this.timestamp);
        return stringBuilder.toString();
    }
}
