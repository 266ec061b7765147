/*
 * Static helpers that forward an int hint to a Notification.Action.Builder, one for the emphasis
 * hint and one for the style hint.
 */
package unnamed;

import android.app.Notification;

public abstract class NotificationActionCompat {
    public static void setEmphasisHint(Notification.Action.Builder builder, int i) {
        builder.setEmphasisHint(i);
    }

    public static void setStyleHint(Notification.Action.Builder builder, int i) {
        builder.setStyleHint(i);
    }
}
