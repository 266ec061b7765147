/*
 * Creates platform OnBackInvokedCallback objects by wrapping each back event's parameters together
 * with this factory.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class PredictiveBackCallbackFactory extends BackCallbackFactory {

    @Override
    public final OnBackInvokedCallback createCallback(BackEventParams event) {
        return new BackCallbackImpl(this, event);
    }
}
