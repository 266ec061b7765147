/*
 * Runnable that hands the stored crashlytics settings to its consumer when run.
 */
package unnamed;

public final class SettingsCallbackRunnable implements Runnable {
  public final int kind;

  public final SettingsConsumer target;
  public final com.google.firebase.crashlytics.internal.settings.a settings;

  public SettingsCallbackRunnable(SettingsConsumer target, com.google.firebase.crashlytics.internal.settings.a payload, int payloadId) {
    this.kind = payloadId;
    this.target = target;
    this.settings = payload;
  }

  @Override
  public final void run() {
    int i = this.kind;

    // Every kind, 0, 1 or any other, takes the same branch, so kind never changes what run() does.
    switch (i) {
      default:
      case 0:
      case 1:
        {
          com.google.firebase.crashlytics.internal.settings.a d = this.settings;
          this.target.accept(d);

          break;
        }
    }
  }
}
