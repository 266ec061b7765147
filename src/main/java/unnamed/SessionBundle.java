/*
 * Immutable pair of a LogEntry and an ExecutorHolder, both assigned once at construction.
 */
package unnamed;

public final class SessionBundle {
    public final LogEntry stateHolder;
    public final ExecutorHolder eventSink;

    public SessionBundle(LogEntry logEntry, ExecutorHolder eventSink) {
        stateHolder = logEntry;
        this.eventSink = eventSink;
    }
}
