/*
 * Stand-in for AndColorPicker (served by no registry): the opacity bar of an HSL colour.
 */
package codes.side.andcolorpicker.alpha;

import android.content.Context;
import android.util.AttributeSet;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;

public class HSLAlphaColorPickerSeekBar extends ColorSeekBar {
    public HSLAlphaColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int maxValue() {
        return 255;
    }

    @Override
    protected int component(IntegerHSLColor color) {
        return color.intA;
    }

    @Override
    protected void setComponent(IntegerHSLColor color, int value) {
        color.intA = value;
    }
}
