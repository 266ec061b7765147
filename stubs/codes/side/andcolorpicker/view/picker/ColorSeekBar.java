/*
 * Stand-in for AndColorPicker (served by no registry): a seek bar that edits one component of its
 * picked colour (the subclass says which) and tells its listeners the colour after each move.
 */
package codes.side.andcolorpicker.view.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.util.LinkedHashSet;
import java.util.Set;

import codes.side.andcolorpicker.model.IntegerHSLColor;

public abstract class ColorSeekBar extends AppCompatSeekBar {
    public final Set<OnColorPickListener> listeners = new LinkedHashSet<>();
    private IntegerHSLColor pickedColor = new IntegerHSLColor();
    private boolean updating;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(maxValue());
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (updating) return;
                IntegerHSLColor color = pickedColor.copy();
                setComponent(color, progress);
                pickedColor = color;
                for (OnColorPickListener listener : listeners) {
                    listener.onColorChanged(ColorSeekBar.this, color, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    protected abstract int maxValue();

    protected abstract int component(IntegerHSLColor color);

    protected abstract void setComponent(IntegerHSLColor color, int value);

    public IntegerHSLColor getPickedColor() {
        return pickedColor.copy();
    }

    /** Takes the colour and moves the thumb to its component, telling no listener. */
    public void setPickedColor(IntegerHSLColor color) {
        pickedColor = color.copy();
        updating = true;
        setProgress(component(color));
        updating = false;
    }

    public interface OnColorPickListener {
        void onColorChanged(ColorSeekBar picker, IntegerHSLColor color, int value);
    }
}
