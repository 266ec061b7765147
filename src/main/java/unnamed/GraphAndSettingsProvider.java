/*
 * A provider whose kind selects what get returns. Kind 0 returns the graph held by the source. Any
 * other kind maps each composition to a wrapper of the kind of its registry entry.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class GraphAndSettingsProvider implements ValueProvider2 {
    public final int kind;

    public final GraphHolder source;

    public GraphAndSettingsProvider(GraphHolder holder, int kind) {
        this.kind = kind;
        this.source = holder;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        GraphHolder source = this.source;
        switch (kind) {
            case 0:
                return ((androidx.camera.camera2.pipe.graph.a) source.graph.get());
            default:
                Map
                        linkedHashMap = new LinkedHashMap();
                // Keys with no registry entry are left out. LinkedHashMap keeps the iteration
                // order of the compositions before the map is passed to kotlin.collections.a.Q.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) source.compositions.get()).entrySet()) {
                    ProviderKey priority = (ProviderKey) entry.getKey();
                    Composition composition = (Composition) entry.getValue();
                    ProviderRegistry registry = source.getProviders().registry;
                    ProviderEntry priority2 = (ProviderEntry) registry.entries.get(priority);
                    if (priority2 != null) {
                        int p = priority2.kind;
                        linkedHashMap.put(composition, new ProviderWrapper(p));
                    }
                }
                return kotlin.collections.a.Q(linkedHashMap);
        }
    }
}
