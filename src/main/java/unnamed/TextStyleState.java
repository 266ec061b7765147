package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The photo editor's session state (the only name the sources give its type; the session returns
 * it from getState()). One instance is shared by FragmentEdit and its tools through Koin: drawable
 * is the edited picture once a tool applied a change, bitmap the picture a tool starts from, the
 * other fields each tool's own settings. FragmentEdit clears it when a new editing session starts.
 */
public final class TextStyleState {
    public Drawable drawable;
    public Bitmap bitmap;
    public Drawable successDrawable;
    public Bitmap successBitmap;
    public Drawable effectsDrawable;
    public Drawable background;
    public boolean cropEnabled;
    public boolean isEffectsOpen;
    public boolean isDirty;
    public boolean backgroundActive;
    public boolean isDrawOpen;
    public boolean isStickersOpen;
    public boolean isSaving;
    public boolean hasChanges;
    /** The text tool: a text was added or changed; its sliders (opacity, stroke width, stroke opacity). */
    public boolean isModified;
    public float alpha;
    public float strokeWidth;
    public float strokeAlpha;
    public int effectIndex;
    public int selectedKey;
    public int colorIndex;
    /** Background style: -1 none, 0 colour (items 0), 1 drawable (items 1), else preset index. */
    public int type = -1;
    /** Adjustment values by key: 0 brightness, 1 contrast, 2 saturation, 3 warmth, 4 shadow, 5 vignette. */
    public final Map<Integer, Float> values = new LinkedHashMap<>();
    public final Map<Integer, Object> items = new HashMap<>();

    public TextStyleState() {
        clear();
    }

    public void clear() {
        drawable = null;
        bitmap = null;
        successDrawable = null;
        successBitmap = null;
        effectsDrawable = null;
        background = null;
        cropEnabled = isEffectsOpen = isDirty = backgroundActive = isDrawOpen = isStickersOpen = isSaving = hasChanges = isModified = false;
        alpha = 100.0F;
        strokeWidth = strokeAlpha = 0.0F;
        effectIndex = selectedKey = colorIndex = 0;
        type = -1;
        values.clear();
        for (int key = 0; key <= 5; key++) {
            values.put(key, 0.0F);
        }
        items.clear();
    }
}
