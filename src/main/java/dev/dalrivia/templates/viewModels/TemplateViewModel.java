/*
 * Keeps two independent bitmaps for the template editor. One is set by updateImage and read by
 * getImage. The other is kept by saveBitmap and read by getBitmap, with debug logging of its size.
 */
package dev.dalrivia.templates.viewModels;

import android.graphics.Bitmap;
import android.util.Log;

import unnamed.BaseViewModel;

public final class TemplateViewModel extends BaseViewModel {
    private Bitmap imageBitmap, bitmap;

    public final Bitmap getImage() {
        return imageBitmap;
    }

    public final void updateImage(Bitmap imageBitmap) {
        // Overwrites unconditionally, so passing null clears the stored image.
        this.imageBitmap = imageBitmap;
    }

    public final Bitmap getBitmap() {
        Integer height = null;
        // Width and height are read only for the log line; both print as null when no bitmap has
        // been saved yet.
        Integer width = bitmap != null ? bitmap.getWidth() : null;
        if (bitmap != null) {
            height = bitmap.getHeight();
        }
        Log.d("MyTag", "getBitmap: bitmap width: " + width + " and height: " + height);
        return bitmap;
    }

    public final void saveBitmap(Bitmap newBitmap) {
        // A null argument leaves the previously saved bitmap in place rather than clearing it.
        if (newBitmap != null) {
            Log.d("MyTag", "saveBitmap: bitmap is not null and bitmap width: " + newBitmap.getWidth() + " and height: " + newBitmap.getHeight());
            bitmap = newBitmap;
        } else {
            Log.d("MyTag", "saveBitmap: bitmap is null");
        }
    }

}
