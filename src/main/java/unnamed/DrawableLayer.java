/*
 * Draws either one bitmap at the canvas origin or, for kind 1, each child Paintable in list order,
 * so later children paint over earlier ones.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

public final class DrawableLayer implements Paintable {

    public final int kind;

    // A bitmap for kind 0, a list of child layers otherwise
    public Object content;

    public DrawableLayer(Bitmap bitmap) {
        this.kind = 0;
        this.content = bitmap;
    }

    /**
     * content stays null here and must be set to a List of Paintable before draw, or the loop
     * throws NullPointerException.
     */
    public DrawableLayer() {
        this.kind = 1;
    }

    @Override // unnamed.Paintable
    public final void draw(Canvas canvas) {
        Object obj = this.content;
        switch (this.kind) {
            case 0:
                canvas.drawBitmap((Bitmap) obj, 0.0f, 0.0f, null);
                return;
            default:
                for (Paintable paintable : (List<Paintable>) obj) {
                    paintable.draw(canvas);
                }
                return;
        }
    }
}
