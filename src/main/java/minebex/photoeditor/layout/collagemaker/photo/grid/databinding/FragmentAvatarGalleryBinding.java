/*
 * Inflates the avatar gallery screen and exposes its root plus navigation buttons, a
 * selected-count label, the image RecyclerView, a loader, a banner FrameLayout and two included
 * sections. One included section is wrapped in its own nested binding while the other stays a
 * plain View, so callers reach their children differently. The private constructor resolves
 * everything by id after either inflate overload runs.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_avatar_gallery.xml, written by hand (no code generation runs). */
public final class FragmentAvatarGalleryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton mbBackAvatarGallery;
    public final MaterialButton mbPremiumAvatarGallery;
    public final MaterialButton mbDoneAvatarGallery;
    public final MaterialTextView mtvSelectedCountAvatarGallery;
    public final RecyclerView rcvListAvatarGallery;
    public final CircularProgressIndicator cpiLoadingAvatarGallery;
    /**
     * Nested binding for the permission section. Its child views are reached through this object
     * rather than through the gallery root.
     */
    public final LayoutPermissionDenialBinding incPermissionAvatarGallery;
    /**
     * Kept as a bare View with no nested binding, so its children need their own findViewById
     * calls.
     */
    public final View incNoDataImagesTemplate;
    public final FrameLayout flBannerAvatarGallery;

    private FragmentAvatarGalleryBinding(ConstraintLayout root) {
        this.rootView = root;
        this.mbBackAvatarGallery = root.findViewById(R.id.mbBackAvatarGallery);
        this.mbPremiumAvatarGallery = root.findViewById(R.id.mbPremiumAvatarGallery);
        this.mbDoneAvatarGallery = root.findViewById(R.id.mbDoneAvatarGallery);
        this.mtvSelectedCountAvatarGallery = root.findViewById(R.id.mtvSelectedCountAvatarGallery);
        this.rcvListAvatarGallery = root.findViewById(R.id.rcvListAvatarGallery);
        this.cpiLoadingAvatarGallery = root.findViewById(R.id.cpiLoadingAvatarGallery);
        // The view found under the include's id becomes the input of the nested binding's bind
        // method.
        this.incPermissionAvatarGallery = LayoutPermissionDenialBinding.bind(root.findViewById(R.id.incPermissionAvatarGallery));
        this.incNoDataImagesTemplate = root.findViewById(R.id.incNoDataImagesTemplate);
        this.flBannerAvatarGallery = root.findViewById(R.id.flBannerAvatarGallery);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAvatarGalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent lends layout params only. The root is attached afterward if attachToParent is
     * true, which then requires a non-null parent.
     */
    public static FragmentAvatarGalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_avatar_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAvatarGalleryBinding((ConstraintLayout) root);
    }
}
