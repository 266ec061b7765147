/*
 * Holds one shared EMPTY instance, created once in the static initializer; instances carry no
 * state.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyInstance {

    public static final EmptyInstance EMPTY;

    static {
        EmptyInstance emptyInstance = new EmptyInstance();
        Map map = Collections.EMPTY_MAP;
        EMPTY = emptyInstance;
    }
}
