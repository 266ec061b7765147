/*
 * Merges the fields of two SharedUtils sources into one read-only map keyed by ResultValue.
 * Entries keep their first-seen order. A repeated key collects the values from both sources in a
 * list, while a single-valued key keeps the last value seen, so the second source wins. For
 * example, single key A set to 1 then 2 ends as 2, and repeated key B with 1 then 2 ends as [1,
 * 2]. writeTo then walks the entries in that order and writes each one to a FieldWriter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiValueMap extends FieldContainer {
    public final Map entries;

    public MultiValueMap(SharedUtils first, SharedUtils second) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        addAllEntries(linkedHashMap, first);
        addAllEntries(linkedHashMap, second);
        // Lists are sealed only after both sources are merged, because addAllEntries must still
        // append to them.
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (((ResultValue) entry.getKey()).repeated) {
                entry.setValue(Collections.unmodifiableList((List) entry.getValue()));
            }
        }
        // The map and every list in it are unmodifiable, so size, keys and writeTo see fixed
        // contents.
        this.entries = Collections.unmodifiableMap(linkedHashMap); //Immutable
    }

    public static void addAllEntries(LinkedHashMap linkedHashMap, SharedUtils source) {
        for(int j = 0; j < source.getSpinCount(); j++) {
            ResultValue key = source.getNode(j);
            Object obj_existing = linkedHashMap.get(key);
            if(key.repeated) {
                List list = (List) obj_existing;
                if(list == null) {
                    list = new ArrayList();
                    linkedHashMap.put(key, list);
                }
                // The cast throws ClassCastException if the stored value is not of the key's value
                // type.
                list.add(key.valueType.cast(source.getStackEntry(j)));
            } else {
                // Replacing a value keeps the key's original position, because a LinkedHashMap
                // keeps insertion order when an existing key is re-inserted.
                linkedHashMap.put(key, key.valueType.cast(source.getStackEntry(j)));
            }
        }
    }

    @Override
    public void writeTo(FieldWriter writer, WriteContext context) {
        Iterator it = this.entries.entrySet().iterator();
        while(it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            ResultValue key = (ResultValue) entry.getKey();
            Object value = entry.getValue();
            if(key.repeated) {
                // All values of a repeated key go to the writer in one call, in the order they
                // were merged.
                writer.writeRepeated(key, ((List) value).iterator(), context);
            } else {
                writer.write(key, value, context);
            }
        }
    }

    @Override
    public int size() {
        return this.entries.size();
    }

    @Override
    public Set keys() {
        return this.entries.keySet();
    }
}
