/*
 * Holds an Activity and a message string as a click listener, with static forwarders that reach
 * google._lambda$showDialog$0 with an activity, a message and the clicked view.
 * showDialogWhenPositive reaches that target only through showDialogWhenNegative, so two gate
 * values must both pass: the first above zero, the second below it. showDialogViaHelper goes to an
 * outside helper instead. onClick reads no fields itself; it passes this instance to two accessor
 * helpers and forwards their results together with the clicked view.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.view.View;

public final class google$$ExternalSyntheticLambda1 implements View.OnClickListener {

    public final Activity activity;

    public final String message;

    /**
     * The second argument is stored in message even though the parameter is called messageId; the
     * value is kept exactly as given.
     */
    public google$$ExternalSyntheticLambda1(Activity activity, String messageId) {
        this.activity = activity;
        this.message = messageId;
    }

    // Each forwarder calls its target only when the gate value passes the comparison.
    public static void showDialogWhenPositive(Object activity, Object messageId, Object content) {
        // Strictly greater than zero: a gate value of 0 stops here, and even a value of 1 still
        // needs the next gate to be negative before the dialog code runs.
        if (u921u921u902u921u921u902u932u932u902u932u932u932u921u932u921u932u902u932u921u921u921u932u921u902u932u902u921u902u932u921u932u932u902u902u902u932u902u921u902u902u902u932u902u932u902u902u932u902u902u932.लंडललडलंलंलललंलंलंंललंंलडलडंंडललंंंडडलंडडडडंंललललं() > 0) {
            showDialogWhenNegative((Activity) activity, (String) messageId, (View) content);
        }
    }

    public static void showDialogViaHelper(Object activity, Object message, Object view) {
        if (u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.डडंडंलंलललडडलललंंडंडललंलंलडलंंंडडंडडडडंंडलंंडलडलडल() > 0) {
            u932u921u932u902u921u921u902u932u921u932u902u932u921u902u921u902u921u902u921u932u902u902u932u902u932u902u932u902u932u932u902u902u921u902u932u932u902u921u902u921u921u921u932u932u921u902u902u932u902u921.लडडंलंंलंलडंलडडडलडलडडडडंंललडलंडलललंलंंलललडललडडडंडल((Activity) activity, (String) message, (View) view);
        }
    }

    /**
     * The casts happen only after the gate passes, so a wrongly typed argument throws
     * ClassCastException only when the gate value is below zero.
     */
    public static void showDialogWhenNegative(Object activity, Object message, Object view) {
        if (u921u921u902u921u921u902u932u932u902u932u932u932u921u932u921u932u902u932u921u921u921u932u921u902u932u902u921u902u932u921u932u932u902u902u902u932u902u921u902u902u902u932u902u932u902u902u932u902u902u932.डडंडललडलंडलललललललंलडंलंंडंलडंंंललंललंडंलडलंंंंडंलल() < 0) {
            google._lambda$showDialog$0((Activity) activity, (String) message, (View) view);
        }
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is forwarded unchanged as the last argument; the first two come from
        // helpers given this listener, not from direct field reads.
        u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.लललंडडडलडंंललंंंंंललंंंडलडडडंंलंडंडंडंंलडलडलंलंंडडल(
                u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.ललडडडलंडडडललडडडललडललंडडललंंडंललंंंलंडंलंडंंललललडंं(this),
                u921u932u932u902u902u921u932u921u932u932u921u932u902u921u921u921u921u921u902u932u921u921u921u921u921u932u902u932u921u932u932u932u902u921u921u902u932u932u932u902u902u921u932u902u932u932u902u921u902u932.लललंडडलडंललंडललंललललंडडंलडडडंलडडडंंंंलंडंंलललंंडलड(this),
                v);
    }

}
