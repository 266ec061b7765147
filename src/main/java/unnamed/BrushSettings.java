package unnamed;

/** The draw brush: its size as a fraction of the largest stroke width (0..1). */
public final class BrushSettings {
    public static final float MAX_STROKE_WIDTH = 120f;
    public float size = 0.5f;

    public final void setSize(float size) {
        this.size = size;
    }

    public final float strokeWidth() {
        return Math.max(1f, size * MAX_STROKE_WIDTH);
    }
}
