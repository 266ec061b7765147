/*
 * Receives a finished bitmap for a filters fragment. Depending on the mode fixed at construction,
 * it either posts a kind-9 task carrying the bitmap through ViewUtils or stores the bitmap
 * directly in the fragment's filteredBitmap field.
 */
package unnamed;

import android.graphics.Bitmap;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.filters.FragmentFilters;

public final class BitmapResultHandler implements BitmapResultListener {
    public final FragmentFilters filters;
    public final int mode;

    public BitmapResultHandler(FragmentFilters filtersFragment, int i) {
        this.mode = i;
        this.filters = filtersFragment;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        int i = this.mode;
        FragmentFilters filtersFragment = this.filters;
        switch (i) {
            case 0:
                ViewUtils.post(filtersFragment, new DispatchTask(9, bitmap, filtersFragment));
                return;
            // Every mode other than 0 assigns the field directly on the calling thread, without
            // posting.
            default:
                filtersFragment.filteredBitmap = bitmap;
                return;
        }
    }
}
