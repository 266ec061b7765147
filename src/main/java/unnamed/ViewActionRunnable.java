/*
 * Runnable that checks the callback of a CallbackHost. Its action type is set by the constructor
 * that is used.
 */
package unnamed;

import android.os.Bundle;

public final class ViewActionRunnable implements Runnable {
  public final CallbackHost host;
  public final int actionType;

  public ViewActionRunnable(CallbackHost host, Bundle bundle, int actionType) {
    this.actionType = actionType;
    this.host = host;
  }

  /**
   * This constructor always sets action type 2.
   */
  public ViewActionRunnable(CallbackHost host, int i, int i2, int i3, int i4, int i5, Bundle bundle) {
    this.actionType = 2;
    this.host = host;
  }

  @Override
  public void run() {
    int i = this.actionType;
    CallbackHost host = this.host;
    // every action only requires the callback to be present
    switch (i) {
      // In every branch, a null callback makes getClass throw NullPointerException, so run fails
      // when no callback is set.
      case 0:
        host.callback.getClass();
        return;
      case 1:
        host.callback.getClass();
        return;
      case 2:
        host.callback.getClass();
        return;
      default:
        host.callback.getClass();
        return;
    }
  }
}
