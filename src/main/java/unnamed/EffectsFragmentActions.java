package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditEffects;

/**
 * The effects screen's actions by number: 0 Cancel (back, the picture unchanged), 1 Apply (the
 * picture drawn with the chosen preset becomes the session picture and the preset is kept; the tool
 * opens on the session picture again, so later tools' edits stay), 2 the preset strip's palette.
 */
public final class EffectsFragmentActions implements Function0<Object> {
    public final FragmentEditEffects fragment;
    public final int action;

    public EffectsFragmentActions(FragmentEditEffects fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 0:
                FragmentUtils.popBackStack(fragment, R.id.fragmentEditEffects);
                return Unit.INSTANCE;
            case 1: {
                TextStyleState state = fragment.editSession.getState();
                Bitmap result = BitmapUtils.drawableToBitmap(fragment.binding.ivFiltered.getDrawable(), true);
                state.effectIndex = fragment.selectedIndex;
                state.bitmap = result;
                state.drawable = BitmapUtils.toDrawable(fragment.requireContext(), result);
                FragmentUtils.popBackStack(fragment, R.id.fragmentEditEffects);
                return Unit.INSTANCE;
            }
            default:
                return new ColorPaletteHelper(fragment.requireContext());
        }
    }
}
