/*
 * Edge treatment that moves the center by a fixed offset before delegating the drawing, and always
 * reports that it forces intersection.
 */
package unnamed;

public final class OffsetEdgeTreatment extends AdRequestFactory {
    public final EdgeTransform delegate;
    public final float offset;

    public OffsetEdgeTreatment(final EdgeTransform delegate, final float offset) {
        super(0);
        this.delegate = delegate;
        this.offset = offset;
    }

    // Shifts the second coordinate by the offset before delegating.
    @Override
    public void getEdgePath(final float length, final float center, final float interpolation, final PathBuilder pathBuilder) {
        // For example, a center of 10 with an offset of 4 reaches the delegate as 6; the other
        // arguments pass through unchanged.
        this.delegate.drawEdgePath(length, center - this.offset, interpolation, pathBuilder);
    }

    @Override
    public boolean forcesIntersection() {
        return true;
    }
}
