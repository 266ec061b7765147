/*
 * Lottie shape-group model with a name, child shapes and a hidden flag. createContent turns it
 * into ShapeGroup content for a given drawable, layer and composition.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup2 implements ContentModel {
    public final boolean hidden;
    public final String name;
    public final List shapes;

    public ShapeGroup2(String name, List shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public final Content createContent(LottieDrawable drawable, Composition composition, BaseLayer layer) {
        return new ShapeGroup(drawable, layer, this, composition);
    }

    @Override
    public final String toString() {
        // The shapes are copied to an array so that Arrays.toString lists each element. For
        // example, name g with no shapes prints ShapeGroup{name='g' Shapes: []}.
        return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
    }
}
