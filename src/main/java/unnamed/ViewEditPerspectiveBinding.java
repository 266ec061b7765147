/*
 * Binds the perspective-editing layout, whose root view is itself the straighten wheel, so the
 * constructor casts the root, and a root of any other type throws ClassCastException.
 */
package unnamed;

import android.view.View;
import dev.dalrivia.wheel.StraightenWheelView;

import minebex.photoeditor.layout.collagemaker.photo.grid.R;

/** Data binding of res/layout/view_edit_perspective.xml (tag layout/view_edit_perspective_0), written by hand. */
public final class ViewEditPerspectiveBinding extends EditorBinding {
    public final StraightenWheelView wheelView;

    public ViewEditPerspectiveBinding(View root) {
        super(root);
        this.wheelView = (StraightenWheelView) root;
    }
}
