/*
 * Converts platform Notification.BubbleMetadata into a new BubbleInfo. It returns null when there
 * is no metadata or the metadata has no pending intent.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public abstract class BubbleMetadataConverter {

    public static BubbleInfo fromPlatform(Notification.BubbleMetadata bubbleMetadata) {
        if (bubbleMetadata == null || bubbleMetadata.getIntent() == null) {
            return null;
        }
        PendingIntent intent = bubbleMetadata.getIntent();
        Icon icon = bubbleMetadata.getIcon();
        PorterDuff.Mode tintMode = IconCompat.k;
        IconConverter.fromIcon(icon);
        if (intent != null) {
            bubbleMetadata.getAutoExpandBubble();
            bubbleMetadata.getDeleteIntent();
            bubbleMetadata.isNotificationSuppressed();
            // A zero desired height or resource id is the platform's unset value, so each is only
            // read again when it is nonzero.
            if (bubbleMetadata.getDesiredHeight() != 0) {
                Math.max(bubbleMetadata.getDesiredHeight(), 0);
            }
            if (bubbleMetadata.getDesiredHeightResId() != 0) {
                bubbleMetadata.getDesiredHeightResId();
            }
            return new BubbleInfo();
        }
        BoundsValidator.invalidArgument("Bubble requires non-null pending intent");
        return null;
    }
}
