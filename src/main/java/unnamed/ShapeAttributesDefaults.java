/*
 * Holds one shared StickerSelectListener, built once at class load for fillEnabled.
 */
package unnamed;

public abstract class ShapeAttributesDefaults {
    public static final StickerSelectListener fillEnabledProperty;
    static {
        fillEnabledProperty = StickerSelectListener.of("", "", "", "fillEnabled", "", "");
    }
}
