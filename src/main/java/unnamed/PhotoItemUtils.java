package unnamed;

import java.util.List;

import dev.dalrivia.pegasuscollage.models.PhotoItem;

/** Closes a frame of a template with its last corner and adds it to the template's frames. */
public final class PhotoItemUtils {
    public static void finishItem(float x, float y, List points, List photos, PhotoItem item) {
        PointUtils.addPoint(x, y, points);
        photos.add(item);
    }

    /** Same, then starts the next frame. */
    public static PhotoItem finishItemAndCreateNext(float x, float y, List points, List photos, PhotoItem item) {
        finishItem(x, y, points, photos, item);
        return new PhotoItem();
    }
}
