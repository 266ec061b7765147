/*
 * Stand-in for AndColorPicker (codes.side.andcolorpicker, served by no registry): the colour
 * model keys the program names.
 */
package codes.side.andcolorpicker.model;

public enum ColorKey {
    HSL
}
