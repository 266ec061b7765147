/*
 * Carries a message to a player's internal thread. send hands it over only once, and markProcessed
 * wakes the threads waiting on this object.
 */
package unnamed;

import android.os.Looper;

public final class PlayerMessage {
    public final MessageTarget target;
    public final com.google.android.gms.internal.ads.mb player;
    public final Looper looper;
    public int windowIndex;
    public Object payload;
    public boolean sent;

    public PlayerMessage(final com.google.android.gms.internal.ads.mb player, final MessageTarget target, final Looper looper) {
        super();
        this.target = target;
        this.player = player;
        this.looper = looper;
    }

    public final void send() {
        StateChecks.checkState(this.sent ^ true);
        this.sent = true;
        final com.google.android.gms.internal.ads.mb player = this.player;
        // The message is queued under code 14 only while the player's F flag is false and the
        // thread of its i is still alive. Otherwise it is logged as ignored and waiters are woken
        // at once.
        if (!player.F && player.i.getThread().isAlive()) {
            player.g.b(14, (Object)this).a();
            return;
        }
        SharedUtils.logWarn("ExoPlayerImplInternal", "Ignoring messages sent after release.");
        this.markProcessed(false);
    }

    public final synchronized void markProcessed(final boolean sent) {
        this.notifyAll();
    }
}
