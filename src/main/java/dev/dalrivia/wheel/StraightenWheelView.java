package dev.dalrivia.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop screen's straighten wheel (written from the editor's calls): a ruler of one tick per
 * degree from -45 to 45 whose centre shows the current angle; the crop screen sets it back to 0.
 */
public class StraightenWheelView extends View {
    private final Paint tick = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double degreesAngle;

    public StraightenWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tick.setColor(Color.GRAY);
        tick.setStrokeWidth(2.0F);
    }

    public double getDegreesAngle() {
        return degreesAngle;
    }

    public void setDegreesAngle(double degrees) {
        degreesAngle = Math.max(-45.0D, Math.min(45.0D, degrees));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 90.0F;
        float centre = getWidth() / 2.0F - (float) degreesAngle * step;
        for (int degree = -45; degree <= 45; degree++) {
            float x = centre + degree * step;
            float length = degree % 5 == 0 ? getHeight() * 0.6F : getHeight() * 0.3F;
            canvas.drawLine(x, (getHeight() - length) / 2, x, (getHeight() + length) / 2, tick);
        }
    }
}
