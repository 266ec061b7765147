/*
 * Radio button that reads Material attributes at construction and can tint its button from theme
 * colors. The constructor wraps the context in a theme overlay, applies any button tint and ripple
 * color found in the styled attributes, and stores whether theme colors are wanted.
 * onAttachedToWindow applies the theme tint only when no button tint is already set. The theme
 * tint list is built once, from the activated, onSurface and surface colors, and then cached.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

public final class MaterialRadioButton extends CompatRadioButton {
    /**
     * Filled on first use and never rebuilt, so later theme changes do not reach it.
     */
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;
    /**
     * Four state rows: enabled and checked, enabled and unchecked, disabled and checked, disabled
     * and unchecked. A negative attribute means the state must be absent. ColorStateList takes the
     * first matching row, so colors[i] must follow this order.
     */
    public static final int[][] STATE_COLORS = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};

    public MaterialRadioButton(Context context, AttributeSet attributeSet) {
        super(ThemeOverlayWrapper.wrap(context, attributeSet, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attributeSet);
        // getContext returns the wrapped context passed to super, so attributes resolve against
        // the theme overlay.
        Context themedContext = getContext();
        TypedArray attributes = IntentUtils.obtainStyledAttributes(themedContext, attributeSet, StyleableArrays.MATERIAL_RADIO_BUTTON, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton, new int[0]);
        // Index 0 is the button tint, 1 the ripple color and 2 the theme-colors flag, as their
        // uses show; absent entries keep the defaults.
        if (attributes.hasValue(0)) {
            setButtonTintList(CapacityChecks.getColorStateList(themedContext, attributes, 0));
        }
        if (attributes.hasValue(1)) {
            setRippleColor(CapacityChecks.getColorStateList(themedContext, attributes, 1));
        }
        this.useMaterialThemeColors = attributes.getBoolean(2, false);
        // Recycled only after every read, since a recycled TypedArray must not be used again.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (this.materialThemeTintList == null) {
            int[][] states = STATE_COLORS;
            int[] colors = new int[states.length];
            int colorActivated = ThemeColors.resolveColor(getContext(), Assertions.resolveAttribute(R.attr.colorControlActivated, this));
            int colorOnSurface = ThemeColors.resolveColor(getContext(), Assertions.resolveAttribute(R.attr.colorOnSurface, this));
            int colorSurface = ThemeColors.resolveColor(getContext(), Assertions.resolveAttribute(R.attr.colorSurface, this));
            // Each state color is layered over the surface color with its own alpha.
            colors[0] = ThemeColors.layer(1.0f, colorSurface, colorActivated);
            // For example, the enabled unchecked state uses onSurface at 54% alpha, while both
            // disabled states use 38%, so checked and unchecked look alike when disabled.
            colors[1] = ThemeColors.layer(0.54f, colorSurface, colorOnSurface);
            colors[2] = ThemeColors.layer(0.38f, colorSurface, colorOnSurface);
            colors[3] = ThemeColors.layer(0.38f, colorSurface, colorOnSurface);
            this.materialThemeTintList = new ColorStateList(states, colors);
        }
        return this.materialThemeTintList;
    }

    private void setRippleColor(@Nullable ColorStateList colorStateList) {
        if (colorStateList != null) {
            Drawable background = getBackground();
            // A wrapped background is unwrapped one level so that a ripple inside it can be
            // recolored; any other background is left as is.
            if (background instanceof DrawableWrapper) {
                background = ((DrawableWrapper) background).getDrawable();
            }
            if (background instanceof RippleDrawable) {
                ((RippleDrawable) background).setColor(colorStateList);
            }
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint set before attach takes precedence; the theme tint fills in only when none is
        // present.
        if (this.useMaterialThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Turning the flag off clears any button tint, including one set from attributes.
            setButtonTintList(null);
        }
    }
}
