/*
 * Wraps a TextView and a float size as a Runnable, with three static forwarders that lead, through
 * chains of gate checks, to google._lambda$fitSingleLine$7 with the same view and size. Each
 * forwarder takes Object parameters and casts them to TextView only after its gate passes, so a
 * wrong argument type throws ClassCastException only on that path. run() does not read the fields
 * itself: it passes this instance to two helper methods and hands their results to a third helper.
 */
package androidx.lifecycle;

import android.widget.TextView;

public final class google$$ExternalSyntheticLambda0 implements Runnable {

    /**
     * Set once in the constructor and never reassigned; it is public, so code outside this class
     * can read it.
     */
    public final float size;

    public final TextView view;

    /**
     * Stores both arguments unchanged; no null check is made on the view.
     */
    public google$$ExternalSyntheticLambda0(TextView view, float size) {
        this.view = view;
        this.size = size;
    }

    // Each forwarder calls its target only when the gate value passes the comparison.
    public static void fitIfMinNotPositive(Object textView, float size) {
        if (u921u932u932u902u902u921u932u921u932u932u921u932u902u921u921u921u921u921u902u932u921u921u921u921u921u932u902u932u921u932u932u932u902u921u921u902u932u932u932u902u902u921u932u902u932u932u902u921u902u932.डडडंंंडंललंंलंंलडंलडडंंंंडडडलललडंलंंंलंलडंंंडलंंडड() <= 0) {
            google._lambda$fitSingleLine$7((TextView) textView, size);
        }
    }

    /**
     * Passes only when the gate value is strictly below zero, so a value of 0 blocks this call;
     * the target is an outside helper, not google._lambda$fitSingleLine$7 directly.
     */
    public static void fitIfMaxNegative(Object textView, float size) {
        if (u921u921u902u921u921u902u932u932u902u932u932u932u921u932u921u932u902u932u921u921u921u932u921u902u932u902u921u902u932u921u932u932u902u902u902u932u902u921u902u902u902u932u902u932u902u902u932u902u902u932.लंंंडडलललंडडंडलंडंंलडंडलंंललडलडललंलंंंडलडंललंडंलडल() < 0) {
            u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.लंंलडडडडडललडडडडडडडंडडलडडडललडलडंंलडडडडंंलडडडलडलंंंल((TextView) textView, size);
        }
    }

    /**
     * Two gates run in series: this one must be zero or less, and then fitIfMinNotPositive applies
     * its own zero-or-less check on a different gate value before the fit runs; for example, gate
     * values of 0 then 5 end with no call.
     */
    public static void fitIfOffsetNotPositive(Object textView, float size) {
        if (u932u921u932u902u921u921u902u932u921u932u902u932u921u902u921u902u921u902u921u932u902u902u932u902u932u902u932u902u932u932u902u902u921u902u932u932u902u921u902u921u921u921u932u932u921u902u902u932u902u921.लडंंललंलंलंंलडंंडलंंलडंंडडडडंंललडडडलंलडंडंडडडडडडंड() <= 0) {
            fitIfMinNotPositive((TextView) textView, size);
        }
    }

    @Override
    public void run() {
        u921u921u902u921u921u902u932u932u902u932u932u932u921u932u921u932u902u932u921u921u921u932u921u902u932u902u921u902u932u921u932u932u902u902u902u932u902u921u902u902u902u932u902u932u902u902u932u902u902u932.ललडडलडडलललंडलंललडंडडडंंडडललडडलंंंंललडंंलंलंंडंलललल(
                u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.लंडंंंडलंंलडललंलडंंंंडलंलंंंंललंलडंलडंलंडडललंंंललं(this),
                u932u921u932u902u921u921u902u932u921u932u902u932u921u902u921u902u921u902u921u932u902u902u932u902u932u902u932u902u932u932u902u902u921u902u932u932u902u921u902u921u921u921u932u932u921u902u902u932u902u921.डलडंंंंंलंलंलडडडललललंललडंलडललंललंललडलंडडलंडंललंंलड(this));
    }
}
