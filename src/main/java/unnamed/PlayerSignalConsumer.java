/*
 * Passes each received int to the player held by an AdPlayerHolder through J2(1, 19, value), and
 * skips it when player.W is true.
 */
package unnamed;

import java.util.function.IntConsumer;

public final class PlayerSignalConsumer implements IntConsumer {
    public final AdPlayerHolder owner;

    public PlayerSignalConsumer(AdPlayerHolder holder) {
        this.owner = holder;
    }

    @Override
    public final void accept(int value) {
        // The holder's player is cast to lb, so a player of any other type throws
        // ClassCastException.
        com.google.android.gms.internal.ads.lb player = (com.google.android.gms.internal.ads.lb) this.owner.player;
        if (player.W) {
            return;
        }
        player.J2(1, 19, value);
    }
}
