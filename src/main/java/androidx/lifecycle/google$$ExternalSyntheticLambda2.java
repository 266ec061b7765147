/*
 * Binds a Dialog, an Activity and an int which into a click listener, alongside static forwarders
 * that end at google._lambda$showDialog$1 with those three values plus a View. The forwarders form
 * a chain: showChoiceIfNotPositive calls showChoiceIfPositive, which calls the target. The call
 * therefore happens only when the first gate is zero or less and the second is above zero.
 * showChoiceIfNegative leaves the chain and calls an outside helper instead. onClick gathers three
 * values from helpers given this instance and passes them on with the clicked view.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public final class google$$ExternalSyntheticLambda2 implements View.OnClickListener {

    public final Activity activity;

    public final Dialog dialog;

    /**
     * A plain int with no range check; every forwarder passes it through unchanged as the third
     * argument.
     */
    public final int which;

    /**
     * The parameter order is dialog, activity, which, while the fields are declared as activity,
     * dialog, which; callers must follow the constructor order.
     */
    public google$$ExternalSyntheticLambda2(Dialog dialog, Activity activity, int which) {
        this.dialog = dialog;
        this.activity = activity;
        this.which = which;
    }

    // Each forwarder calls its target only when the gate value passes the comparison.
    public static void showChoiceIfPositive(Object dialog, Object activity, int which, Object equivalent) {
        if (u932u932u932u902u921u921u921u932u932u932u932u932u902u932u921u921u902u921u921u902u902u902u921u921u921u902u932u902u932u932u932u921u902u902u902u902u921u921u932u921u932u902u902u902u932u902u932u932u902u921.डडंडलडलडंलंंललडलंडलडंडलंंंंडललंडंडंलंलडडंलंलडललंंड() > 0) {
            google._lambda$showDialog$1((Dialog) dialog, (Activity) activity, which, (View) equivalent);
        }
    }

    public static void showChoiceIfNotPositive(Object dialog, Object activity, int which, Object equivalent) {
        // Gate values of, for example, -3 then 2 reach the dialog code, while 0 then 0 stop at the
        // second check, because zero is not above zero.
        if (u932u921u932u902u921u921u902u932u921u932u902u932u921u902u921u902u921u902u921u932u902u902u932u902u932u902u932u902u932u932u902u902u921u902u932u932u902u921u902u921u921u921u932u932u921u902u902u932u902u921.डलडंंंललडडडंंंडडंंडडलंडडलंडलंडंलललडंंंलडलंलडडंंंडड() <= 0) {
            showChoiceIfPositive((Dialog) dialog, (Activity) activity, which, (View) equivalent);
        }
    }

    public static void showChoiceIfNegative(Object dialog, Object activity, int which, Object equivalent) {
        // The int which needs no cast, so only the three object arguments can throw
        // ClassCastException, and only when the gate value is below zero.
        if (u921u921u902u921u921u902u932u932u902u932u932u932u921u932u921u932u902u932u921u921u921u932u921u902u932u902u921u902u932u921u932u932u902u902u902u932u902u921u902u902u902u932u902u932u902u902u932u902u902u932.लंंंडडलललंडडंडलंडंंलडंडलंंललडलडललंलंंंडलडंललंडंलडल() < 0) {
            u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.डंलडंंलंलंंलंलडलडंलडलंंडंडडलंडलंडललंडलडडंलंंलंलंंं((Dialog) dialog, (Activity) activity, which, (View) equivalent);
        }
    }

    @Override
    public void onClick(View v) {
        // Three helpers each receive this listener and supply one argument each; the view passed
        // to onClick becomes the fourth argument.
        u921u932u932u902u902u921u932u921u932u932u921u932u902u921u921u921u921u921u902u932u921u921u921u921u921u932u902u932u921u932u932u932u902u921u921u902u932u932u932u902u902u921u932u902u932u932u902u921u902u932.डडडंंलंडलंंलडंलडडंलडलंलडडंडंललडलडडलंंडडलंंंलडलंडडं(
                u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.डडंलंडडललडलडंडंडलंंलंंडंंंंंलडंंडंंंलंलडडंललडंडलडड(this),
                u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.डलंंंललडलंंलंंंडडडंडलंंडंलडंंंडडडंलडंडंडंललडलडंलडल(this),
                u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.डंललंंलंललडलडलंलललललडडंललडडडलडडंलललंलंलडंललडललंंलं(this),
                v);
    }

}
