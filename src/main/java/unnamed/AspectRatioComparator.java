/*
 * Orders items in one of two modes chosen by the constructor. Mode 0 sorts candidate aspect ratios
 * by how well a rectangle scaled from each one covers a reference rectangle, which is computed
 * once from a target ratio. Mode 1 sorts execution contexts, placing undefined ones last and
 * ordering the rest with a supplied compare function or else by sort key. The two Object fields
 * hold different types in each mode, so every cast in compare depends on the mode set by the
 * constructor.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Rational;

import java.util.Arrays;
import java.util.Comparator;

public final class AspectRatioComparator implements Comparator
{
    /**
     * In mode 0 the Rational base ratio every candidate is scaled against; in mode 1 the
     * ChainBuilder passed to the compare function.
     */
    public final Object aspectRatio;
    /**
     * In mode 0 the RectF fitted from the target ratio; in mode 1 the CompareFunction, which may
     * be null.
     */
    public final Object reference;
    /**
     * 0 selects ratio ordering; any other value, here only 1, selects context ordering.
     */
    public final int mode;

    /**
     * Creates a comparator for the given ratio; the aspect ratio defaults to 4:3 when none is given.
     */
    public AspectRatioComparator(final Rational rational, Rational fourToThree) {
        mode = 0;
        if (fourToThree == null) {
            fourToThree = new Rational(4, 3);
        }
        aspectRatio = fourToThree;
        // Must follow the assignment of aspectRatio, because fitRect reads that field.
        reference = fitRect(rational);
    }

    /**
     * Multiplies the smaller width by the smaller height; since every rectangle built by fitRect
     * starts at the origin, this is their overlap area, e.g. 4x3 and 3x4 give 3*3 = 9.
     */
    public static float intersectionArea(final RectF rectF, final RectF rectF2) {
        float width;
        if (rectF.width() < rectF2.width()) {
            width = rectF.width();
        }
        else {
            width = rectF2.width();
        }
        float height;
        if (rectF.height() < rectF2.height()) {
            height = rectF.height();
        }
        else {
            height = rectF2.height();
        }
        return width * height;
    }

    public AspectRatioComparator(CompareFunction compareFunction, ChainBuilder chainBuilder) {
        mode = 1;
        this.reference = compareFunction;
        this.aspectRatio = chainBuilder;
    }

    /**
     * Keeps one side of the base rectangle and scales the other to the given ratio. With base 4:3,
     * 16:9 is wider, so the width stays 4 and the height is 4*9/16 = 2.25; 1:1 is narrower, so the
     * height stays 3 and the width is 3*1/1 = 3.
     */
    public RectF fitRect(final Rational rational) {
        if (rational.floatValue() == ((Rational)aspectRatio).floatValue()) {
            return new RectF(0.0f, 0.0f, (float)((Rational)aspectRatio).getNumerator(), (float)((Rational)aspectRatio).getDenominator());
        }
        if (rational.floatValue() > ((Rational)aspectRatio).floatValue()) {
            return new RectF(0.0f, 0.0f, (float)((Rational)aspectRatio).getNumerator(), ((Rational)aspectRatio).getNumerator() * (float)rational.getDenominator() / (float)rational.getNumerator());
        }
        return new RectF(0.0f, 0.0f, ((Rational)aspectRatio).getDenominator() * (float)rational.getNumerator() / (float)rational.getDenominator(), (float)((Rational)aspectRatio).getDenominator());
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        switch (mode) {
            case 0:
                final Rational rational = (Rational)o;
                final Rational rational2 = (Rational)o2;
                final RectF rectF = (RectF) reference;
                // Equal ratios short-circuit to 0 before any rectangles are built.
                if (rational.equals(rational2)) {
                    return 0;
                }
                final RectF fitRect = this.fitRect(rational);
                final RectF fitRect2 = this.fitRect(rational2);
                // A candidate fits when its rectangle is at least as wide and as tall as the
                // reference.
                final boolean fits = fitRect.width() >= rectF.width() && fitRect.height() >= rectF.height();
                final boolean fits2 = fitRect2.width() >= rectF.width() && fitRect2.height() >= rectF.height();
                if (fits && fits2) {
                    final float width = fitRect.width();
                    final float height = fitRect.height();
                    final float width2 = fitRect2.width();
                    final float height2 = fitRect2.height();
                    // When both fit, the smaller area sorts first, so the tightest covering ratio
                    // wins; areas 9 and 12 give signum(-3) = -1.
                    return (int)Math.signum(width * height - width2 * height2);
                }
                // A fitting candidate always sorts before one that does not fit.
                if (fits) {
                    return -1;
                }
                if (fits2) {
                    return 1;
                }
                // When neither fits, the negation puts the candidate with the larger overlap
                // first.
                return -(int)Math.signum(intersectionArea(fitRect, rectF) - intersectionArea(fitRect2, rectF));
            default: {
                final ExecutionContext executionContext = (ExecutionContext) o;
                final boolean undefined = executionContext instanceof UndefinedExecutionContext;
                final ExecutionContext executionContext2 = (ExecutionContext) o2;
                // Undefined contexts sort after defined ones, and two undefined contexts compare
                // as equal.
                if (undefined) {
                    int n3 = 0;
                    if (!(executionContext2 instanceof UndefinedExecutionContext)) {
                        n3 = 1;
                    }
                    return n3;
                }
                if (executionContext2 instanceof UndefinedExecutionContext) {
                    return -1;
                }
                final CompareFunction compareFunction = (CompareFunction) reference;
                if (compareFunction == null) {
                    // Without a compare function, the contexts' sort keys decide the order.
                    return executionContext.getSortKey().compareTo(executionContext2.getSortKey());
                }
                // The function receives the chain builder and both contexts as a two-element list,
                // and its numeric result is converted to the int that compare returns.
                return (int)CameraXFactory.toInteger(compareFunction.call((ChainBuilder) aspectRatio, Arrays.asList(executionContext, executionContext2)).getNumber());
            }
        }
    }
}
