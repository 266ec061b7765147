/*
 * Wraps a payload taken from a TaggedHolder as a key whose equality depends on that payload alone.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgxw;

import java.util.Objects;

public final class FrozenKey
{
    public static final FrozenKey EMPTY;
    public final zzgxw payload;
    
    @Override
    public final boolean equals(final Object other) {
        if (other instanceof FrozenKey) {
            final FrozenKey that = (FrozenKey)other;
            if (this.payload.equals(that.payload)) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final int hashCode() {
        final Boolean true1 = Boolean.TRUE;
        // Apart from the payload only constants are hashed, so keys with equal payloads get equal
        // hashes, as equals requires.
        return Objects.hash(new Object[] { this.payload, null, null, true1, true1, true1, true1, true1 });
    }
    
    public FrozenKey(final TaggedHolder holder) {
        // The holder's value must be a zzgxw, or this cast fails.
        this.payload = (zzgxw)holder.value;
    }
    
    static {
        EMPTY = new FrozenKey(new TaggedHolder(19));
    }
}
