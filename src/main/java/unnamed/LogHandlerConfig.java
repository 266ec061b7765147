/*
 * Immutable bundle of a logging level, a set of handlers and a filter, all fixed at construction.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public final class LogHandlerConfig {

    public final Level level;

    public final Set handlers;

    public final LogFilter filter;

    public LogHandlerConfig(Level level, Set handlers, LogFilter filter) {
        this.level = level;
        this.handlers = handlers;
        this.filter = filter;
    }
}
