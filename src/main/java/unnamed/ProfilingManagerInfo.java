/*
 * Value wrapper around a single ProfilingTrigger: equality, hash and text all come from that
 * trigger alone.
 */
package unnamed;

public final class ProfilingManagerInfo extends AbstractProfilingManagerInfo {

    public final ProfilingTrigger profilingTrigger;

    public ProfilingManagerInfo(ProfilingTrigger profilingTrigger) {
        // Must not be null, because equals and hashCode call methods on it.
        this.profilingTrigger = profilingTrigger;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            if (obj instanceof AbstractProfilingManagerInfo) {
                ProfilingManagerInfo other = (ProfilingManagerInfo) obj;
                return profilingTrigger.equals(other.profilingTrigger);
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // XOR with 1000003 mixes the trigger's hash; equal triggers still give equal hashes, which
        // keeps this consistent with equals.
        return profilingTrigger.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProfilingManagerInfo{profilingTrigger=" + profilingTrigger + "}";
    }
}
