/*
 * Serves four observers of the picture picker, chosen by mode. Mode 0 refreshes the counter, the
 * Next button and, for selection type 0, the selected-photos strip from the selection list. Mode 1
 * moves a loaded banner view into the banner container and shows it. Mode 2 hides the container,
 * and any other mode empties it. No mode does anything while the fragment's binding is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import java.util.List;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.Picture;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.gallery.FragmentSelectPictures;

/**
 * The picker's observers by mode: 0 the selection (counter, Next, selected strip), 1 a loaded
 * GALLERY banner goes into its container, 2 a failed one hides it, 3 a destroyed one is removed.
 */
public final class GalleryObserverAction implements Observer<Object> {
    public final FragmentSelectPictures fragment;
    public final int mode;

    public GalleryObserverAction(FragmentSelectPictures fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        // Returning here keeps events that arrive with no binding from touching any view.
        if (fragment.binding == null) {
            return;
        }
        FrameLayout container = ((FragmentSelectPicturesBinding) fragment.binding).bannerContainer;
        switch (mode) {
            case 0: {
                List<Picture> pictures = (List<Picture>) value;
                fragment.updateSelectedCount(pictures.size());
                fragment.updateNextButton();
                if (fragment.viewModel.getValue().selectionType == 0) {
                    ((PhotoAdapter) fragment.photoAdapter.getValue()).submitList(pictures);
                }
                return;
            }
            case 1: {
                View adView = (View) value;
                // A view can have only one parent, so it is detached from any old container first;
                // otherwise addView throws IllegalStateException.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                container.removeAllViews();
                container.addView(adView);
                container.setVisibility(View.VISIBLE);
                return;
            }
            case 2:
                container.setVisibility(View.GONE);
                return;
            default:
                container.removeAllViews();
        }
    }
}
