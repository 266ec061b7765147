package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The collage session's state, shared by the collage screens through the edit session: the chosen
 * layout, ratio, border and background, the flattened canvas (background) and the copies the draw
 * tool starts from, the text tool's slider values and the change flags. One instance for the app
 * (Koin single); a new collage starts it afresh with reset().
 */
public final class TextStyleState2 {
    public int layoutId;
    public int imageCount;
    public int selectedTab;
    public int selectedIndex;
    /** Index into CollageLayoutFactory.getAspectRatioItems; 0 is 1:1. */
    public int ratioIndex;
    /** 0 picked colour, 1 drawable (blur), 3 white, 4 colour; values at that index. */
    public int backgroundType;
    public final Object[] backgroundValues = new Object[5];
    public float borderSize;
    public float cornerRadius;
    public float spacing;
    public int blurRadius;
    public int colorIndex;
    public float primaryValue;
    public float secondaryValue;
    public float tertiaryValue;
    public boolean isModified;
    public boolean hasChanges;
    public boolean isDrawChanged;
    public boolean isEditing;
    public boolean isTemplateLoaded;
    /** The collage flattened into one picture, once a tool or save has run. */
    public Drawable background;
    public Drawable originalDrawable;
    public Drawable currentDrawable;

    public TextStyleState2() {
        reset();
    }

    public void reset() {
        layoutId = 0;
        imageCount = 0;
        selectedTab = 0;
        selectedIndex = 0;
        ratioIndex = 0;
        backgroundType = 3;
        backgroundValues[0] = -1;
        backgroundValues[1] = null;
        backgroundValues[2] = null;
        backgroundValues[3] = 0xFFFFFFFF;
        backgroundValues[4] = -1;
        borderSize = 2f;
        cornerRadius = 0f;
        spacing = 8f;
        blurRadius = 5;
        colorIndex = 2;
        primaryValue = 100f;
        secondaryValue = 0f;
        tertiaryValue = 50f;
        isModified = false;
        hasChanges = false;
        isDrawChanged = false;
        isEditing = false;
        isTemplateLoaded = false;
        background = null;
        originalDrawable = null;
        currentDrawable = null;
    }
}
