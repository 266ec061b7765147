/*
 * One slider listener shared by four editing screens, with mode picking both the fragment type the
 * stored fragment is cast to and what the new value changes. It sets the brush size on the collage
 * drawing screen, the selected adjustment on the adjustments screen, the padding around the
 * background image, or the brush size on the edit drawing screen. Any mode above 2 falls to the
 * edit drawing case, so a mode paired with the wrong fragment fails with ClassCastException on the
 * first change.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.slider.Slider;

import kotlin.math.MathKt;

import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.base.BaseFragmentOld;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.collage.FragmentCollageDraw;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditAdjustments;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditBackground;
import minebex.photoeditor.layout.collagemaker.photo.grid.oldUI.ui.fragments.home.edit.FragmentEditDraw;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final int mode;

    public final BaseFragmentOld fragment;

    public SliderChangeListener(BaseFragmentOld fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
        int i = mode;
        Slider materialSlider = slider;
        switch (i) {
            case 0:
                FragmentCollageDraw fragmentCollageDraw = (FragmentCollageDraw) fragment;
                CollageDrawBinding binding = fragmentCollageDraw.binding;
                // The label shows the value truncated toward zero, so 37.9 shows 37, while the
                // brush gets the unrounded value divided by 100, so 37.9 becomes 0.379.
                binding.brushSizeText.setText(
                        String.valueOf((int) value));

                fragmentCollageDraw.getDrawView().brush.setSize(value / 100.0f);
                return;
            case 1:
                FragmentEditAdjustments fragmentEditAdjustments = (FragmentEditAdjustments) fragment;
                DrawableManager drawableManager = fragmentEditAdjustments.editSession;

                // Marks the session dirty on the first change; later changes find the flag already
                // set.
                if (!drawableManager.getState().isDirty) {
                    drawableManager.getState().isDirty = true;
                }
                // Records the value under the currently selected key, so each adjustment keeps its
                // own last value. The value is then rounded for the label, so 12.5 shows 13, and
                // applied unrounded.
                drawableManager.getState().values.put(drawableManager.getState().selectedKey, value);

                FragmentEditAdjustmentsBinding adjustmentsBinding = fragmentEditAdjustments.binding;
                adjustmentsBinding.valueText.setText(String.valueOf(MathKt.roundToInt(value)));

                fragmentEditAdjustments.applyAdjustment(value, drawableManager.getState().selectedKey);
                return;
            case 2:
                FragmentEditBackground fragmentEditBackground = (FragmentEditBackground) fragment;
                FragmentEditBackgroundBinding backgroundBinding = fragmentEditBackground.binding;
                View view = backgroundBinding.imageBackground;
                // The same value pads all four sides in pixels, truncated, so 24.6 gives 24.
                view.setPadding((int) value, (int) value, (int) value, (int) value);
                return;
            default:
                FragmentEditDraw fragmentEditDraw = (FragmentEditDraw) fragment;
                FragmentEditDrawBinding drawBinding = fragmentEditDraw.binding;
                drawBinding.brushSizeText.setText(
                        String.valueOf((int) value));

                // Same scaling as mode 0, here applied to the editor's brush.
                fragmentEditDraw.getEditor().brush.setSize(value / 100.0f);
        }
    }
}
