/*
 * Holds a shared Rational constant for the sixteen-by-nine aspect ratio.
 */
package unnamed;

import android.util.Rational;

public abstract class AspectRatios {
    public static final Rational sixteenByNine = new Rational(16, 9);
}
