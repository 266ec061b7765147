/*
 * Inflates the avatar gender chooser and holds its root, a back button, a card and a selection
 * image for each of male and female, and a continue button. Cards and selection images form
 * parallel pairs, so code toggling one choice reaches the matching indicator through the sibling
 * field. All six children are resolved by id once in the private constructor.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** View binding of res/layout/fragment_avatar_gender.xml, written by hand (no code generation runs). */
public final class FragmentAvatarGenderBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton mbBackAvatarGender;
    public final MaterialCardView mcvMaleAvatarGender;
    public final MaterialCardView mcvFemaleAvatarGender;
    /**
     * Selection images mirror the two cards above: the Male image pairs with the Male card, and
     * the Female image with the Female card.
     */
    public final ShapeableImageView sivSelectionMaleAvatarGender;
    public final ShapeableImageView sivSelectionFemaleAvatarGender;
    public final MaterialButton mbContinueAvatarGender;

    /**
     * A missing id leaves its field null, since findViewById returns null instead of throwing.
     */
    private FragmentAvatarGenderBinding(ConstraintLayout root) {
        this.rootView = root;
        this.mbBackAvatarGender = root.findViewById(R.id.mbBackAvatarGender);
        this.mcvMaleAvatarGender = root.findViewById(R.id.mcvMaleAvatarGender);
        this.mcvFemaleAvatarGender = root.findViewById(R.id.mcvFemaleAvatarGender);
        this.sivSelectionMaleAvatarGender = root.findViewById(R.id.sivSelectionMaleAvatarGender);
        this.sivSelectionFemaleAvatarGender = root.findViewById(R.id.sivSelectionFemaleAvatarGender);
        this.mbContinueAvatarGender = root.findViewById(R.id.mbContinueAvatarGender);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentAvatarGenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and then adding manually keeps one code path for both
     * attach modes. A null parent with attachToParent true throws.
     */
    public static FragmentAvatarGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_avatar_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentAvatarGenderBinding((ConstraintLayout) root);
    }
}
