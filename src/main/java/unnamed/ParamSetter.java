/*
 * Sets one keyed value from the execution context on a chain builder. Mode 0 works on a copy and
 * also marks the key; any other mode writes directly to the builder it was given.
 */
package unnamed;

import java.util.HashMap;

public final class ParamSetter implements ValueProducer {
    public final int mode;
    public final ChainBuilder builder;
    public final String key;

    public ParamSetter(ChainBuilder chainBuilder, String str, int i) {
        this.mode = i;
        this.builder = chainBuilder;
        this.key = str;
    }

    @Override
    public final ChainBuilder produce(ExecutionContext executionContext) {
        String str = this.key;
        ChainBuilder chainBuilder = this.builder;
        switch (this.mode) {
            case 0:
                // Mode 0 leaves the original builder unchanged, and the copy also gets the key
                // flagged true in its markers map.
                ChainBuilder copy = chainBuilder.copy();
                copy.set(str, executionContext);
                ((HashMap) copy.markers).put(str, Boolean.TRUE);
                return copy;
            default:
                chainBuilder.set(str, executionContext);
                return chainBuilder;
        }
    }
}
