package unnamed;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.ViewUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.models.recyclerView.EditBackground;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground;

/**
 * A tap on a background entry, by code (FragmentEditBackgroundFooter): 16 a colour, gradient or
 * pattern, which becomes the picture's background (state type = the entry's id) with the picture
 * padded 50 px inside it; 20 pick a colour from the picture: the picture as drawn goes to the
 * collage's pick-colour screen, whose colour comes back as the background (BackgroundCallback case 0,
 * written here: that helper's other case is coroutine internals); 21 a custom colour does nothing.
 */
public final class DiscardCallback {
    public final int mode;
    public final FragmentEditBackground fragment;

    public DiscardCallback(int mode, FragmentEditBackground fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public void onDiscard(int code, EditBackground item) {
        if (code == 20) {
            SharedState.colorPickBitmap = BitmapUtils.viewToBitmap(0, fragment.binding.imageBackground);
            ViewUtils.navigate(R.id.fragmentEditBackground, R.id.action_fragmentEditBackground_to_fragmentCollagePickColor, fragment);
            return;
        }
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
