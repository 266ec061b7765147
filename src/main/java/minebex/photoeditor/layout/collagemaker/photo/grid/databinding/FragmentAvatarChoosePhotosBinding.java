/*
 * Inflates the avatar photo picker screen and keeps references to its root, three image slots, a
 * clear button per slot, and the gallery, camera, back and generate buttons. Slots and clear
 * buttons come in matching One, Two, Three triples, so code that fills or empties a slot reaches
 * both views through parallel fields. All ten children are resolved by id in the private
 * constructor, which both inflate overloads reach.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_avatar_choose_photos.xml, written by hand (no code generation runs). */
public final class FragmentAvatarChoosePhotosBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton mbBackAvatarChoosePhotos;
    /**
     * Photo slots pair by position with the clear buttons below: slot One goes with
     * mbClearOneAvatarChoosePhotos, and so on.
     */
    public final ShapeableImageView sivPhotoOneAvatarChoosePhotos;
    public final ShapeableImageView sivPhotoTwoAvatarChoosePhotos;
    public final ShapeableImageView sivPhotoThreeAvatarChoosePhotos;
    public final MaterialButton mbClearOneAvatarChoosePhotos;
    public final MaterialButton mbClearTwoAvatarChoosePhotos;
    public final MaterialButton mbClearThreeAvatarChoosePhotos;
    public final MaterialButton mbGalleryAvatarChoosePhotos;
    public final MaterialButton mbCameraAvatarChoosePhotos;
    public final MaterialButton mbGenerateAvatarChoosePhotos;

    /**
     * Each findViewById walks the root's subtree. Doing it once here means handlers never repeat
     * the search, and an id absent from the layout yields a null field.
     */
    private FragmentAvatarChoosePhotosBinding(ConstraintLayout root) {
        this.rootView = root;
        this.mbBackAvatarChoosePhotos = root.findViewById(R.id.mbBackAvatarChoosePhotos);
        this.sivPhotoOneAvatarChoosePhotos = root.findViewById(R.id.sivPhotoOneAvatarChoosePhotos);
        this.sivPhotoTwoAvatarChoosePhotos = root.findViewById(R.id.sivPhotoTwoAvatarChoosePhotos);
        this.sivPhotoThreeAvatarChoosePhotos = root.findViewById(R.id.sivPhotoThreeAvatarChoosePhotos);
        this.mbClearOneAvatarChoosePhotos = root.findViewById(R.id.mbClearOneAvatarChoosePhotos);
        this.mbClearTwoAvatarChoosePhotos = root.findViewById(R.id.mbClearTwoAvatarChoosePhotos);
        this.mbClearThreeAvatarChoosePhotos = root.findViewById(R.id.mbClearThreeAvatarChoosePhotos);
        this.mbGalleryAvatarChoosePhotos = root.findViewById(R.id.mbGalleryAvatarChoosePhotos);
        this.mbCameraAvatarChoosePhotos = root.findViewById(R.id.mbCameraAvatarChoosePhotos);
        this.mbGenerateAvatarChoosePhotos = root.findViewById(R.id.mbGenerateAvatarChoosePhotos);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAvatarChoosePhotosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentAvatarChoosePhotosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_avatar_choose_photos, parent, false);
        // Attaching is a separate step after inflation. Calling with attachToParent true and a
        // null parent fails with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // A root other than ConstraintLayout makes this cast throw.
        return new FragmentAvatarChoosePhotosBinding((ConstraintLayout) root);
    }
}
