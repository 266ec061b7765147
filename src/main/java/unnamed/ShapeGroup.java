/*
 * Draws a group of animation contents as one unit under an optional shared transform. The
 * constructor turns shape data into child contents, adopts the first transform among them and
 * wires up trim paths. getBounds, getPath and draw then walk the children from last to first, and
 * all of them write the same matrix field, so calls on one object must not interleave. draw can
 * route the children through an offscreen LayerCompositor layer so that a combined alpha or parent
 * paint applies to the group as a whole.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeGroup implements DrawableContent, PathContent, Content, KeyPathElement {
    public final String name;
    public final com.airbnb.lottie.LottieDrawable drawable;
    public final boolean hidden;
    /**
     * Child contents in data order; they are drawn and their paths added from the last index down
     * to the first.
     */
    public final ArrayList contents;
    public TransformKeyframes transform;
    /**
     * Lazy cache of the PathContent children, filled on the first getPathContents call.
     */
    public ArrayList pathContents;
    /**
     * paint, bounds and compositor serve the offscreen layer in draw; tempBounds holds each
     * child's bounds in getBounds before the union.
     */
    public final LayerPaint paint = new LayerPaint((byte) 0, 9);
    public final RectF bounds = new RectF();
    public final LayerCompositor compositor = new LayerCompositor();
    public final Matrix matrix = new Matrix();
    public final Path path = new Path();
    public final RectF tempBounds = new RectF();

    public ShapeGroup(com.airbnb.lottie.LottieDrawable drawable, AnimationComposition composition, ShapeGroup2 shapeGroup2, ParseContext parseContext) {
        this(drawable, composition, shapeGroup2.name, shapeGroup2.hidden, buildContents(drawable, composition, shapeGroup2.shapes, parseContext), findTransform(shapeGroup2.shapes));
    }

    private static ArrayList buildContents(com.airbnb.lottie.LottieDrawable drawable, AnimationComposition composition, List<ContentData> list, ParseContext parseContext) {
        ArrayList<ContentModel> contents = new ArrayList<>(list.size());
        for (int i = 0; i < list.size(); i++) {
            // Shape data whose toContent returns null adds no child, so the list can be shorter
            // than the input.
            final ContentModel content = list.get(i).toContent(drawable, parseContext, composition);
            if (content != null) {
                contents.add(content);
            }
        }
        return contents;
    }

    private static AnimatableTransform findTransform(List<ContentData> list) {
        for (int i = 0; i < list.size(); i++) {
            ContentData content = list.get(i);
            // Only the first transform in the list is used; with none, the group draws with the
            // matrix it is given.
            if (content instanceof AnimatableTransform) {
                return (AnimatableTransform) content;
            }
        }
        return null;
    }

    public ShapeGroup(com.airbnb.lottie.LottieDrawable drawable, AnimationComposition composition, String str, boolean z, ArrayList contents, AnimatableTransform animatableTransform) {
        this.name = str;
        this.drawable = drawable;
        this.hidden = z;
        this.contents = contents;
        if (animatableTransform != null) {
            transform = new TransformKeyframes(animatableTransform);
            transform.addAnimationsTo(composition);
            transform.addListener(this);
        }
        ArrayList arrayList = new ArrayList();
        // Trim paths are gathered back to front and then walked back to front again, so they are
        // handled in their original order; each gets a list iterator positioned after the last
        // content.
        for (int size = contents.size() - 1; size >= 0; size--) {
            ContentModel content = (ContentModel) contents.get(size);
            if (content instanceof TrimPathContent) {
                arrayList.add((TrimPathContent) content);
            }
        }
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            TrimPathContent trimPathContent = (TrimPathContent) arrayList.get(size2);
            trimPathContent.e(contents.listIterator(contents.size()));
        }
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List list, List list2) {
        // Each child learns what precedes it at the moment of the call: the outer list plus the
        // children already handled (higher indexes), and, as a second list, its siblings with
        // lower indexes. For children [A, B, C] and outer [X], C gets [X] and [A, B], B gets [X,
        // C] and [A], and A gets [X, C, B] and an empty list.
        int size = list.size();
        ArrayList arrayList = this.contents;
        ArrayList arrayList2 = new ArrayList(arrayList.size() + size);
        arrayList2.addAll(list);
        for (int size2 = arrayList.size() - 1; size2 >= 0; size2--) {
            ContentModel content = (ContentModel) arrayList.get(size2);
            content.setContents(arrayList2, arrayList.subList(0, size2));
            arrayList2.add(content);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        String str = this.name;
        // A group named "__container" passes through: its name is not appended and it is never
        // added as a match itself, but its children are still searched.
        if (keyPath.c(i, str) || "__container".equals(str)) {
            if (!"__container".equals(str)) {
                keyPath2 = new KeyPath(keyPath2);
                keyPath2.a.add(str);
                if (keyPath.a(i, str)) {
                    KeyPath keyPath3 = new KeyPath(keyPath2);
                    keyPath3.b = this;
                    arrayList.add(keyPath3);
                }
            }
            if (keyPath.d(i, str)) {
                // Children are searched from index i advanced by keyPath.b(i, name), with keyPath2
                // carrying this group's name unless the group is a container.
                int b = keyPath.b(i, str) + i;
                for (int i2 = 0; i2 < this.contents.size(); i2++) {
                    ContentModel content = (ContentModel) this.contents.get(i2);
                    if (content instanceof KeyPathElement) {
                        ((KeyPathElement) content).resolveKeyPath(keyPath, b, arrayList, keyPath2);
                    }
                }
            }
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix2, boolean z) {
        Matrix matrix3 = this.matrix;
        // Bounds are taken in the parent's space with the group transform applied on top; only
        // DrawableContent children count, and their union is added into rectF rather than
        // replacing it.
        matrix3.set(matrix2);
        TransformKeyframes transformKeyframes = this.transform;
        if (transformKeyframes != null) {
            matrix3.preConcat(transformKeyframes.getMatrix());
        }
        RectF rectF2 = this.tempBounds;
        rectF2.set(0.0f, 0.0f, 0.0f, 0.0f);
        ArrayList arrayList = this.contents;
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ContentModel content = (ContentModel) arrayList.get(size);
            if (content instanceof DrawableContent) {
                ((DrawableContent) content).getBounds(rectF2, matrix3, z);
                rectF.union(rectF2);
            }
        }
    }

    public final List getPathContents() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                ContentModel content = (ContentModel) this.contents.get(i);
                if (content instanceof PathContent) {
                    this.pathContents.add((PathContent) content);
                }
            }
        }
        return this.pathContents;
    }

    @Override
    public final Path getPath() {
        Matrix matrix2 = this.matrix;
        matrix2.reset();
        TransformKeyframes transformKeyframes = this.transform;
        if (transformKeyframes != null) {
            matrix2.set(transformKeyframes.getMatrix());
        }
        Path path2 = this.path;
        // Unlike getBounds and draw, the path uses only the group's own transform. The same Path
        // object is reset and returned on each call, so an earlier result changes on the next
        // call; a hidden group returns it empty.
        path2.reset();
        if (this.hidden) {
            return path2;
        }
        for (int size = this.contents.size() - 1; size >= 0; size--) {
            ContentModel content = (ContentModel) this.contents.get(size);
            if (content instanceof PathContent) {
                path2.addPath(((PathContent) content).getPath(), matrix2);
            }
        }
        return path2;
    }

    public boolean hasMultipleDrawables() {
        int i = 0;
        for (int i2 = 0; i2 < this.contents.size(); i2++) {
            if ((this.contents.get(i2) instanceof DrawableContent) && (i = i + 1) >= 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix2, int i, ParentPaint parentPaint) {
        ParentPaint parentPaint2 = parentPaint;
        if (!this.hidden) {
            Matrix matrix3 = this.matrix;
            matrix3.set(matrix2);
            TransformKeyframes transformKeyframes = this.transform;
            if (transformKeyframes != null) {
                matrix3.preConcat(transformKeyframes.getMatrix());
                // Group opacity, from 0 to 100 and taken as 100 when absent, scales the incoming
                // alpha: opacity 50 with alpha 255 gives 0.5 × 1.0 × 255 = 127.5, truncated to
                // 127.
                AnimationBase baseKeyframeAnimation = transformKeyframes.opacity;
                i = (int) ((((float) (baseKeyframeAnimation == null ? 100 : ((Integer) baseKeyframeAnimation.getValue()).intValue())) / 100.0f) * (((float) i) / 255.0f) * 255.0f);
            }
            com.airbnb.lottie.LottieDrawable drawable = this.drawable;
            boolean z = true;
            // A layer is used when drawable.t is set, more than one child draws and alpha is not
            // 255, or when a parent paint exists, drawable.u is set and more than one child draws.
            boolean z2 = drawable.t && hasMultipleDrawables() && i != 255;
            if ((parentPaint == null || !drawable.u || !hasMultipleDrawables()) && !z2) {
                z = false;
            }
            // With a layer, children draw at 255 and the layer paint applies the combined alpha i
            // once to the result.
            int i2 = z ? 255 : i;
            LayerCompositor compositor2 = this.compositor;
            if (z) {
                RectF rectF = this.bounds;
                rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
                // getBounds writes this.matrix with the same value already set above, so matrix3
                // is still correct for the children.
                getBounds(rectF, matrix2, true);
                LayerPaint compositionLayerPaint = this.paint;
                compositionLayerPaint.alpha = i;
                if (parentPaint != null) {
                    // The parent paint becomes the layer's drop shadow only when its color alpha
                    // is above zero; in either case the children then get no parent paint.
                    if (Color.alpha(parentPaint.color) > 0) {
                        compositionLayerPaint.dropShadow = parentPaint;
                    } else {
                        compositionLayerPaint.dropShadow = null;
                    }
                    parentPaint2 = null;
                } else {
                    compositionLayerPaint.dropShadow = null;
                    parentPaint2 = parentPaint;
                }
                canvas = compositor2.begin(canvas, rectF, compositionLayerPaint);
            } else if (parentPaint != null) {
                // Without a layer, children get a new ParentPaint built from the given one, with
                // the group alpha applied.
                ParentPaint parentPaint3 = new ParentPaint(parentPaint);
                parentPaint3.applyAlpha(i2);
                parentPaint2 = parentPaint3;
            }
            for (int size = this.contents.size() - 1; size >= 0; size--) {
                Object content = this.contents.get(size);
                if (content instanceof DrawableContent) {
                    ((DrawableContent) content).draw(canvas, matrix3, i2, parentPaint2);
                }
            }
            if (z) {
                // Each compositor begin is paired with this end after the children have drawn.
                compositor2.end();
            }
        }
    }

    @Override
    public final void setValueCallback(Keyframes keyframes, Object obj) {
        // Value callbacks reach only the group transform and are ignored when there is none.
        TransformKeyframes transformKeyframes = this.transform;
        if (transformKeyframes != null) {
            transformKeyframes.applyValueCallback(keyframes, obj);
        }
    }

    @Override
    public final String getName() {
        throw null;
    }
}
