/*
 * Captures a boolean flag, an Activity, a CheckBox and a Dialog in a click listener, plus static
 * forwarders that lead to google._lambda$showDialog$2 with all four values and the clicked view.
 * confirmIfPositive reaches the target through showDialogConfirm, so its gate must be above zero
 * and that method's gate must be zero or more. confirmIfNotNegative routes to an outside helper
 * instead. The boolean travels as a primitive through every forwarder and is never cast. onClick
 * draws four values from helpers given this instance and appends the clicked view.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

public final class google$$ExternalSyntheticLambda3 implements View.OnClickListener {

    public final Activity activity;

    public final CheckBox checkBox;

    /**
     * Holds the constructor's firstShow argument; the field name differs from the parameter name,
     * but the value is stored as given.
     */
    public final boolean checked;

    public final Dialog dialog;

    /**
     * Arguments arrive as flag, activity, checkBox, dialog, which is not the field declaration
     * order; any caller that builds this listener must use this order.
     */
    public google$$ExternalSyntheticLambda3(boolean firstShow, Activity activity, CheckBox checkBox, Dialog dialog) {
        this.checked = firstShow;
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    // Each forwarder calls its target only when the gate value passes the comparison.
    public static void confirmIfPositive(boolean first, Object activity, Object box, Object dialog, Object view) {
        // Needs a gate value of 1 or more; showDialogConfirm then applies its own zero-or-more
        // test, so gate values of 1 and then 0 still reach the target.
        if (u921u921u902u921u921u902u932u932u902u932u932u932u921u932u921u932u902u932u921u921u921u932u921u902u932u902u921u902u932u921u932u932u902u902u902u932u902u921u902u902u902u932u902u932u902u902u932u902u902u932.लंडललडलंलंलललंलंलंंललंंलडलडंंडललंंंडडलंडडडडंंललललं() > 0) {
            showDialogConfirm(first, (Activity) activity, (CheckBox) box, (Dialog) dialog, (View) view);
        }
    }

    public static void confirmIfNotNegative(boolean first, Object activity, Object box, Object dialog, Object view) {
        // Zero counts as passing here, unlike in confirmIfPositive, where zero blocks the call.
        if (u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.डडंडंलंलललडडलललंंडंडललंलंलडलंंंडडंडडडडंंडलंंडलडलडल() >= 0) {
            u921u932u932u902u902u921u932u921u932u932u921u932u902u921u921u921u921u921u902u932u921u921u921u921u921u932u902u932u921u932u932u932u902u921u921u902u932u932u932u902u902u921u932u902u932u932u902u921u902u932.डडडडडंडडलडलडडडललडडंडडडडडडंलंंंंंंंलडडडडलंलंडंलंंडल(first, (Activity) activity, (CheckBox) box, (Dialog) dialog, (View) view);
        }
    }

    public static void showDialogConfirm(boolean first, Object activity, Object checkBox, Object dialog, Object view) {
        // This is the last gate before the target; the casts run only after it passes, so wrong
        // argument types go unnoticed while the gate value is negative.
        if (u932u921u932u902u921u921u902u932u921u932u902u932u921u902u921u902u921u902u921u932u902u902u932u902u932u902u932u902u932u932u902u902u921u902u932u932u902u921u902u921u921u921u932u932u921u902u902u932u902u921.लललललडलडंंंलंडडडडंंलंंंलडडंंंडंंललललडडंंडडंललंडडलं() >= 0) {
            google._lambda$showDialog$2(first, (Activity) activity, (CheckBox) checkBox, (Dialog) dialog, (View) view);
        }
    }

    @Override
    public void onClick(View v) {
        // Four helpers each take this listener; their results and the clicked view v form the five
        // arguments of the final call, in that order.
        u921u921u902u921u921u902u932u932u902u932u932u932u921u932u921u932u902u932u921u921u921u932u921u902u932u902u921u902u932u921u932u932u902u902u902u932u902u921u902u902u902u932u902u932u902u902u932u902u902u932.लंडंडडडलंंंंंलललंंडंडडंलंंललंललडलंलंलडंलललडडडलडडडं(
                u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.डलंंंंंंंडलंंंंंललंडडंडंडडलंलडंललललंललडंलडडलडलडंडड(this),
                u921u921u921u932u902u932u932u902u902u902u932u902u932u921u932u932u921u902u932u932u932u932u902u921u902u902u921u932u921u921u932u902u932u921u921u921u921u902u921u902u921u902u902u902u902u902u902u921u902u921.डलडडललडललंडलडडडंडंंंडंडलंडंडंडंंंडडडडलडंडडंललंडललड(this),
                u932u921u932u902u921u921u902u932u921u932u902u932u921u902u921u902u921u902u921u932u902u902u932u902u932u902u932u902u932u932u902u902u921u902u932u932u902u921u902u921u921u921u932u932u921u902u902u932u902u921.डलंडंंललललंंडंलंडडडडलंंंंंडंलडललंंलडलललललंडंडंडडंड(this),
                u921u921u902u921u921u902u932u932u902u932u932u932u921u932u921u932u902u932u921u921u921u932u921u902u932u902u921u902u932u921u932u932u902u902u902u932u902u921u902u902u902u932u902u932u902u902u932u902u902u932.लडंडललंंंडडडलंंलंलडंडडडडललडडडडलंंंलडडडडललडलडलडडडंं(this),
                v);
    }
}
