/*
 * Builds a corner path: an arc added with angles 180 and 90, then a line to the point
 * (factor·size, 0).
 */
package unnamed;

public final class ArcCorner extends EmptyObjectArray
{
    @Override
    public final void buildCornerPath(final PathBuilder pathBuilder, final float size, final float factor) {
        pathBuilder.addArc(0.0f, factor * size, 180.0f, 90.0f);
        // sin 90° is 1 and sin 0° is 0, so the endpoint is (factor·size, 0).
        pathBuilder.lineTo((float)(factor * size * Math.sin(Math.toRadians(90.0))), (float)(factor * size * Math.sin(Math.toRadians(0.0))));
    }
    
    public ArcCorner(final int type) {
        super(type);
    }
}
