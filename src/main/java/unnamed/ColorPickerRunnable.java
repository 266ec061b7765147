/*
 * Applies a stored color to a color picker view when run, typically after being posted to a thread
 * or handler.
 */
package unnamed;

import dev.pegasus.colorpickerview.ColorPickerView;

public final class ColorPickerRunnable implements Runnable
{
    public final int mode;
    public final ColorPickerView picker;
    public final int color;

    public ColorPickerRunnable(final ColorPickerView picker, final int color,final int mode) {
        this.mode = mode;
        this.picker = picker;
        this.color = color;
    }

    @Override
    public final void run() {
        // Every mode applies the color the same way.
        final int color = this.color;
        final ColorPickerView picker = this.picker;
        try {
            // If the call throws IllegalAccessException, the stack trace is printed and run
            // returns normally.
            picker.d(color);
        }catch (IllegalAccessException ex) {
            ex.printStackTrace();
        }
    }

}
