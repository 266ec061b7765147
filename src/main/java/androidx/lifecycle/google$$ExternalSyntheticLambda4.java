/*
 * Keeps a message string and an Activity in a click listener and offers static forwarders toward
 * google._lambda$showDialog$3 with the message, the activity and the clicked view.
 * showTitleIfPositive reaches the target through showTitleIfNegative, so its gate must be zero or
 * more and the second gate must be below zero. showTitleIfNotNegative calls an outside helper
 * instead. onClick obtains two values from helpers given this instance and forwards them together
 * with the view.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.view.View;

public final class google$$ExternalSyntheticLambda4 implements View.OnClickListener {

    public final Activity activity;

    public final String message;

    /**
     * Takes the message first and the activity second, the reverse of the constructor in
     * google$$ExternalSyntheticLambda1; because the two types differ, swapped arguments would not
     * compile.
     */
    public google$$ExternalSyntheticLambda4(String messageId, Activity activity) {
        this.message = messageId;
        this.activity = activity;
    }

    // Each forwarder calls its target only when the gate value passes the comparison.
    public static void showTitleIfPositive(Object message, Object activity, Object view) {
        // The test is zero or more, so a gate value of 0 passes here; the chain then needs the
        // next gate to be below zero, for example 0 and then -1.
        if (u921u921u902u921u921u902u932u932u902u932u932u932u921u932u921u932u902u932u921u921u921u932u921u902u932u902u921u902u932u921u932u932u902u902u902u932u902u921u902u902u902u932u902u932u902u902u932u902u902u932.लंडललडलंलंलललंलंलंंललंंलडलडंंडललंंंडडलंडडडडंंललललं() >= 0) {
            showTitleIfNegative((String) message, (Activity) activity, (View) view);
        }
    }

    public static void showTitleIfNegative(Object message, Object activity, Object equivalent) {
        if (u921u921u902u921u921u902u932u932u902u932u932u932u921u932u921u932u902u932u921u921u921u932u921u902u932u902u921u902u932u921u932u932u902u902u902u932u902u921u902u902u902u932u902u932u902u902u932u902u902u932.डडंडललडलंडलललललललंलडंलंंडंलडंंंललंललंडंलडलंंंंडंलल() < 0) {
            google._lambda$showDialog$3((String) message, (Activity) activity, (View) equivalent);
        }
    }

    public static void showTitleIfNotNegative(Object message, Object activity, Object view) {
        // A zero-or-more gate value sends the cast arguments to an outside helper; a negative
        // value means nothing happens and no cast is attempted.
        if (u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.डडंडंलंलललडडलललंंडंडललंलंलडलंंंडडंडडडडंंडलंंडलडलडल() >= 0) {
            u921u921u902u921u921u902u932u932u902u932u932u932u921u932u921u932u902u932u921u921u921u932u921u902u932u902u921u902u932u921u932u932u902u902u902u932u902u921u902u902u902u932u902u932u902u902u932u902u902u932.डलडललडलंडडंडंडललंंलडलडंलडलंडडलडंंंंडलडंडडडंललडडंंं((String) message, (Activity) activity, (View) view);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view is the third argument; the first two come from helpers given this
        // listener rather than from direct field reads.
        u921u932u932u902u902u921u932u921u932u932u921u932u902u921u921u921u921u921u902u932u921u921u921u921u921u932u902u932u921u932u932u932u902u921u921u902u932u932u932u902u902u921u932u902u932u932u902u921u902u932.डंडडलंडलंंडडलडललललडलडडलडंंडंडलंंलललंडडडलडंलंंलंंलड(
                u932u921u932u902u921u921u902u932u921u932u902u932u921u902u921u902u921u902u921u932u902u902u932u902u932u902u932u902u932u932u902u902u921u902u932u932u902u921u902u921u921u921u932u932u921u902u902u932u902u921.ललडडंंडडडललंंंलडललडडंडलललडलंंडंंंललंडडलडडंडलडंडंंं(this),
                u921u932u932u902u902u921u932u921u932u932u921u932u902u921u921u921u921u921u902u932u921u921u921u921u921u932u902u932u921u932u932u932u902u921u921u902u932u932u932u902u902u921u932u902u932u932u902u921u902u932.लडंललडंंडलंंललंंडंडलडंडडलडलडलडंंललंडललडलडडंंंंडडलड(this),
                v);
    }
}
