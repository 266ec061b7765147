/*
 * Merges a second protobuf-lite map field into a first one and returns the map that holds the
 * result.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.MapFieldLite;

public final class MapFieldMerger
{
    public static MapFieldLite mergeMaps(final Object o, final Object o2) {
        MapFieldLite mapFieldLite = (MapFieldLite)o;
        final MapFieldLite mapFieldLite2 = (MapFieldLite)o2;
        // An empty second map returns the first unchanged, with no copy or flag check.
        if (!mapFieldLite2.isEmpty()) {
            MapFieldLite i = mapFieldLite;
            if (!mapFieldLite.a) {
                i = mapFieldLite.i();
            }
            i.g();
            if (!mapFieldLite2.isEmpty()) {
                // putAll lets the second map's values replace those of any equal keys.
                i.putAll(mapFieldLite2);
            }
            mapFieldLite = i;
        }
        return mapFieldLite;
    }
}
