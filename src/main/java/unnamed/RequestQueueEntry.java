/*
 * Holds one request's identity and timing: two sources, a key and a label, a LinkedList of entries
 * and a lock object. The four time fields start at -1, meaning not yet set, and elapsedTime starts
 * at 0. The class only holds state, so whoever updates the fields keeps them consistent.
 */
package unnamed;

import java.util.LinkedList;

public final class RequestQueueEntry {
    public final SignalSource signalSource;
    public final String key;
    public final String label;
    public final LinkedList entries;
    public final RequestSource requestSource;
    public final Object lock;
    public long startTime;
    public long endTime;
    public long elapsedTime;
    public long lastStartTime;
    public long lastEndTime;

    public RequestQueueEntry(SignalSource signalSource, RequestSource requestSource, String key, String label) {
        this.lock = new Object();
        this.startTime = -1L;
        this.endTime = -1L;
        this.elapsedTime = 0L;
        this.lastStartTime = -1L;
        this.lastEndTime = -1L;
        this.signalSource = signalSource;
        this.requestSource = requestSource;
        this.key = key;
        this.label = label;
        this.entries = new LinkedList<>();
    }
}
