/*
 * Text view that paints its text with a horizontal two-color gradient taken from layout
 * attributes. The constructor reads both colors once, then applyGradient builds a LinearGradient
 * exactly as wide as the measured text. The size and text callbacks run it again, so the gradient
 * follows the current text.
 */
package minebex.photoeditor.layout.collagemaker.photo.grid.mvi.presentation.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.google.android.material.textview.MaterialTextView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class GradientMaterialTextView extends MaterialTextView {
    public final int startColor;
    public final int endColor;

    public GradientMaterialTextView(Context context) {
        // The value 6 has bit 2 set, so no attribute set is read. The two-argument form passes 4,
        // whose bit 2 is clear, so its attrs are used.
        this(context, null, 6);
    }

    public GradientMaterialTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bit 2 of defStyleAttr marks the attribute set as absent.
    public GradientMaterialTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
        if ((defStyleAttr & 2) != 0) {
            attrs = null;
        }
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.GradientMaterialTextView);
        // Index 1 of the styleable array is the start color and index 0 the end color. A missing
        // attribute yields 0, which applyGradient treats as no gradient.
        this.startColor = obtainStyledAttributes.getColor(1, 0);
        this.endColor = obtainStyledAttributes.getColor(0, 0);
        obtainStyledAttributes.recycle();
        applyGradient();
    }

    public final void applyGradient() {
        // A color of 0 in either slot removes the gradient, and that includes a fully transparent
        // color. Calls that arrive before the constructor assigns the fields also see 0 here and
        // only clear the shader.
        if (this.startColor == 0 || this.endColor == 0) {
            Paint paint = getPaint();
            paint.setShader(null);
            return;
        }
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            Paint paint2 = getPaint();
            paint2.setShader(null);
            return;
        }
        // The gradient spans x from 0 to the text width, for example 0 to 120 px, and CLAMP
        // extends the edge colors beyond it. A zero width returns early and leaves the current
        // shader as it is.
        float f = getPaint().measureText(getText().toString());
        if (f <= 0.0f) {
            return;
        }
        Paint paint3 = getPaint();
        paint3.setShader(new LinearGradient(0.0f, 0.0f, f, 0.0f, this.startColor, this.endColor, Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        applyGradient();
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        applyGradient();
    }
}
