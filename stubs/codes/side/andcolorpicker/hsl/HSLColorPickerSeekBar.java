/*
 * Stand-in for AndColorPicker (served by no registry): the hue, saturation or lightness bar; the
 * view's tag ("hue", "saturation", "lightness") says which.
 */
package codes.side.andcolorpicker.hsl;

import android.content.Context;
import android.util.AttributeSet;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;

public class HSLColorPickerSeekBar extends ColorSeekBar {
    public HSLColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Picks the channel from the view's tag, and treats a missing tag as hue; the library's
     * HSLColorPickerSeekBar takes it from its own mode setting instead.
     */
    private String mode() {
        return getTag() == null ? "hue" : getTag().toString();
    }

    @Override
    protected int maxValue() {
        return getTag() == null || "hue".equals(getTag()) ? 360 : 100;
    }

    @Override
    protected int component(IntegerHSLColor color) {
        switch (mode()) {
            case "saturation":
                return color.intS;
            case "lightness":
                return color.intL;
            default:
                return color.intH;
        }
    }

    @Override
    protected void setComponent(IntegerHSLColor color, int value) {
        switch (mode()) {
            case "saturation":
                color.intS = value;
                break;
            case "lightness":
                color.intL = value;
                break;
            default:
                color.intH = value;
        }
    }
}
