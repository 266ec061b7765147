/*
 * Keeps one FirebaseMessaging reference for later use.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingHolder {
    public final FirebaseMessaging messaging;

    public MessagingHolder(FirebaseMessaging t) {
        this.messaging = t;
    }
}
