/*
 * Stand-in for AndColorPicker (served by no registry): a colour as hue 0..360, saturation and
 * lightness 0..100 and alpha 0..255, to and from a colour int.
 */
package codes.side.andcolorpicker.model;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public class IntegerHSLColor {
    public int intH = 0;
    public int intS = 100;
    public int intL = 50;
    public int intA = 255;

    public ColorKey getColorKey() {
        return ColorKey.HSL;
    }

    public int toColorInt() {
        int rgb = ColorUtils.HSLToColor(new float[]{intH, intS / 100f, intL / 100f});
        return ColorUtils.setAlphaComponent(rgb, intA);
    }

    public void setFromColorInt(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        intH = Math.round(hsl[0]);
        intS = Math.round(hsl[1] * 100);
        intL = Math.round(hsl[2] * 100);
        intA = Color.alpha(color);
    }

    public IntegerHSLColor copy() {
        IntegerHSLColor c = new IntegerHSLColor();
        c.intH = intH;
        c.intS = intS;
        c.intL = intL;
        c.intA = intA;
        return c;
    }
}
