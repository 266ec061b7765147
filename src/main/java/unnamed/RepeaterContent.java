/*
 * Draws and traces the contents that come before a repeater several times, placing each copy with
 * a repeater transform at its index plus an animated offset. absorbContent must run first: it
 * moves those earlier contents out of the caller's list into contentGroup. setContents, getBounds,
 * getPath, draw and resolveKeyPath all use contentGroup. The copies, offset and transform
 * animations are registered on the layer with this object as their listener, so any change to
 * their values invalidates the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements DrawableContent, PathProvider, ContentAbsorber, ValueChangeListener, KeyPathContent {

    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final com.airbnb.lottie.b drawable;
    public final ContentLayer layer;
    public final String name;
    public final KeyframeAnimation copies;
    public final KeyframeAnimation offset;
    public final TransformAnimation transform;
    public final boolean hidden;
    public ShapeGroup contentGroup;

    public RepeaterContent(com.airbnb.lottie.b drawable, ContentLayer layer, RepeaterModel repeater) {

        this.drawable = drawable;
        this.layer = layer;

        this.name = (String) repeater.name;
        this.hidden = repeater.hidden;
        KeyframeAnimation copies = repeater.copies.createAnimation();
        this.copies = copies;
        layer.addAnimation(copies);
        copies.addListener(this);

        KeyframeAnimation offset = ((AnimatableFloat) repeater.offset).createAnimation();
        this.offset = offset;
        layer.addAnimation(offset);
        offset.addListener(this);

        AnimatableTransformModel rt = (AnimatableTransformModel) repeater.transform;
        TransformAnimation transform = new TransformAnimation(rt);
        this.transform = transform;
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }

    @Override
    public void onValueChanged() {
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List content, List contentsAfter) {
        contentGroup.setContents(content, contentsAfter);
    }

    @Override
    public void resolveKeyPath(KeyPath c, int level, ArrayList acc, KeyPath curr) {
        // The repeater itself is matched first, then every absorbed child that supports key paths,
        // all at the same level.
        ContentUtils.resolveKeyPath(c, level, acc, curr, this);
        for (int i = 0; i < contentGroup.contents.size(); i++) {
            Content content = (Content) contentGroup.contents.get(i);
            if (content instanceof KeyPathContent) {
                ContentUtils.resolveKeyPath(c, level, acc, curr, (KeyPathContent) content);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        contentGroup.getBounds(outBounds, parentMatrix, applyParents);
    }

    @Override
    public void absorbContent(ListIterator contentsBefore) {
        // Only the first call absorbs; later calls leave the list untouched.
        if (contentGroup != null) {
            return;
        }

        // Walk back until this repeater is reached.
        while (contentsBefore.hasPrevious()) {
            if (contentsBefore.previous() == this) {
                break;
            }
        }

        // Everything before the repeater is collected in reverse and removed from the caller's
        // list as it goes; reversing restores the original order. For example, [a, b, repeater]
        // gives contents [a, b] and leaves [repeater].
        ArrayList<Content> contents = new ArrayList<>();
        while (contentsBefore.hasPrevious()) {
            contents.add((Content) contentsBefore.previous());
            contentsBefore.remove();
        }
        Collections.reverse(contents);
        contentGroup = new ShapeGroup(drawable, layer, "Repeater", hidden, contents, null);
    }

    @Override
    public Path getPath() {
        Path path = contentGroup.getPath();
        this.path.reset();

        float copies = (Float) this.copies.getValue();
        float offset = (Float) this.offset.getValue();
        // The copy count is truncated, so 3.7 gives copies at indices 2, 1 and 0, and a count
        // below 1 leaves the path empty. Each copy adds the child path through the transform for
        // its index plus the offset.
        for (int i = (int) copies - 1; i >= 0; i--) {
            Matrix matrix = this.transform.getMatrixForRepeater(i + offset);
            this.matrix.set(matrix);
            this.path.addPath(path, this.matrix);
        }

        return this.path;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, DrawOptions drawOptions) {
        float copies = (Float) this.copies.getValue();
        float offset = (Float) this.offset.getValue();
        float startOpacity = (Float) this.transform.startOpacity.getValue() / 100f;
        float endOpacity = (Float) this.transform.endOpacity.getValue() / 100f;

        // Copies are drawn from the highest index down to 0, each with the parent matrix followed
        // by its own repeater transform.
        for (int i = (int) copies - 1; i >= 0; i--) {
            this.matrix.set(parentMatrix);
            this.matrix.preConcat(this.transform.getMatrixForRepeater(i + offset));
            // Alpha is scaled by an opacity blended between the start and end values at fraction i
            // / copies. For example, copies 4, start 100 and end 50 give 1.0 at i 0 and 0.75 at i
            // 2, so alpha 255 becomes 191.
            float opacityBoost = ContentUtils.lerp(startOpacity, endOpacity, (float) i / copies);
            contentGroup.draw(canvas, this.matrix, (int) (parentAlpha * opacityBoost), drawOptions);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void addValueCallback(ValueCallback property, Object value) {
        // The transform claims its own properties first; only the ones it doesn't claim are
        // matched against copies and offset.
        if (this.transform.applyValueCallback(property, value)) {
            return;
        }

        if (value == Properties.REPEATER_COPIES) {
            this.copies.setValueCallback(property);
        } else if (value == Properties.REPEATER_OFFSET) {
            this.offset.setValueCallback(property);
        }
    }
}
