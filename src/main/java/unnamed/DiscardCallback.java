package unnamed;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.EditBackground;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground;

/**
 * A tap on a background entry, by code (FragmentEditBackgroundFooter): 16 a colour, gradient or
 * pattern, which becomes the picture's background (state type = the entry's id) with the picture
 * padded 50 px inside it; 20 pick a colour from the picture and 21 a custom colour, whose screens
 * (the collage's colour picker) are not in the build yet, so these do nothing.
 */
public final class DiscardCallback {
    public final int mode;
    public final FragmentEditBackground fragment;

    public DiscardCallback(int mode, FragmentEditBackground fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public void onDiscard(int code, EditBackground item) {
        if (code != 16) {
            return;
        }
        fragment.editSession.getState().type = item.getId();
        fragment.binding.slider.setVisibility(android.view.View.VISIBLE);
        fragment.binding.imageBackground.setPadding(50, 50, 50, 50);
        fragment.binding.slider.setValue(50.0F);
        fragment.binding.imageBackground.setBackgroundResource(item.getLargeImageId());
    }
}
