/*
 * Collects process fields and builds a ProcessInfo only when all of them are set, tracking the
 * three primitive fields in initBits.
 */
package unnamed;

public final class ProcessInfoBuilder {
    public int importance;
    public byte initBits;
    public String processName;
    public int pid;
    public boolean defaultProcess;

    public final ProcessInfo build() {
        // initBits uses 1 for pid, 2 for importance and 4 for defaultProcess, so 7 means all three
        // are set, and processName must also be non-null. Otherwise each missing property is
        // logged and null is returned. For example, bits 5 with a name log "Missing required
        // properties: importance".
        if (this.initBits == 7) {
            String name = this.processName;
            if (name != null) {
                return new ProcessInfo(name, this.pid, this.importance, this.defaultProcess);
            }
        }
        StringBuilder sb = new StringBuilder();
        if (this.processName == null) {
            sb.append(" processName");
        }
        if ((this.initBits & 1) == 0) {
            sb.append(" pid");
        }
        if ((this.initBits & 2) == 0) {
            sb.append(" importance");
        }
        if ((this.initBits & 4) == 0) {
            sb.append(" defaultProcess");
        }
        Logger3.error(HashUtils.concat("Missing required properties:", sb));
        return null;
    }
}
