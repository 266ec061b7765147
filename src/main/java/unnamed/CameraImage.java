/*
 * Closeable view of one camera image, exposing its Image, info, format, size and planes.
 */
package unnamed;

import android.media.Image;

public interface CameraImage extends AutoCloseable {
    CameraImageInfo getImageInfo();

    Image getImage();

    int getFormat();

    int getHeight();

    int getWidth();

    CameraImagePlane[] getPlanes();
}
