package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.helper.utils.FragmentUtils;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditAdjustments;

/**
 * The adjust screen's actions by number: 0 Cancel (back, the picture unchanged), 1 Apply (the
 * adjusted picture becomes the session picture), 2 the strip's palette. Leaving sets every stored
 * value back to 0: an applied adjustment is in the picture now.
 */
public final class AdjustmentFactory implements Function0<Object> {
    public final FragmentEditAdjustments fragment;
    public final int action;

    public AdjustmentFactory(FragmentEditAdjustments fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public Object invoke() {
        if (action == 2) {
            return new ColorPaletteHelper(fragment.requireContext());
        }
        TextStyleState state = fragment.editSession.getState();
        if (action == 1) {
            Bitmap result = BitmapUtils.drawableToBitmap(fragment.binding.adjustImage.getDrawable(), true);
            state.bitmap = result;
            state.drawable = BitmapUtils.toDrawable(fragment.requireContext(), result);
        }
        for (Integer key : state.values.keySet()) {
            state.values.put(key, 0.0F);
        }
        FragmentUtils.popBackStack(fragment, R.id.fragmentEditAdjustments);
        return Unit.INSTANCE;
    }
}
