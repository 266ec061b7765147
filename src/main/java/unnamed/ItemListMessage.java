/*
 * Message class with one repeated field, zzd, which starts as the shared empty list. A default
 * instance is created and registered when the class loads, and newBuilder makes builders from it.
 * dynamicMethod answers numbered requests for that default, new instances, builders and schema
 * info. addAllItems appends a list of values, with a mutable copy and capacity set up first, and
 * undoes its additions if any value is null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ItemListMessage extends LiteMessage {
    private static final ItemListMessage DEFAULT_INSTANCE;
    private MessageList zzd = ArrayMessageList.EMPTY;

    static {
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        LiteMessage.registerDefaultInstance(ItemListMessage.class, instance);
    }

    public static void addAllItems(ItemListMessage target, ArrayList values) {
        MessageList items = target.zzd;
        // A list that is not mutable is replaced by a mutable copy with double its size as
        // capacity; for example, 3 elements give a copy with room for 6.
        if (!((AbstractMessageList) items).isMutable) {
            int size = items.size();
            items = items.mutableCopyWithCapacity(size + size);
            target.zzd = items;
        }

        int added = values.size();
        if (items instanceof ArrayList) {
            ((ArrayList) items).ensureCapacity(items.size() + added);
        } else if (items instanceof ArrayMessageList) {
            ArrayMessageList arrayList = (ArrayMessageList) items;
            int required = arrayList.size + added;
            int capacity = arrayList.elements.length;
            // When more room is needed, a non-empty array grows step by step through
            // CapacityMath.grow until it holds at least the required count. An empty array gets
            // max(required, 10) slots; for example, adding 3 values gives 10.
            if (required > capacity) {
                if (capacity != 0) {
                    // Grow the backing array until the new elements fit
                    for (; capacity < required; capacity = CapacityMath.grow(capacity, 3, 2, 1, 10)) {}
                    arrayList.elements = Arrays.copyOf(arrayList.elements, capacity);
                } else {
                    arrayList.elements = new Object[Math.max(required, 10)];
                }
            }
        }

        int startSize = items.size();
        int count = values.size();
        for (int i = 0; i < count; i++) {
            Object value = values.get(i);
            // A null value removes every element added in this call, from the end back to
            // startSize, then raises an error. The index in the message counts from the start of
            // the call: if the third value is null, two were added and the message reads "Element
            // at index 2 is null.".
            if (value == null) {
                String message = StringBuilders.concatInt(items.size() - startSize, "Element at index ", " is null.");
                // Roll back the elements added so far
                int index = items.size();
                while (--index >= startSize) {
                    items.remove(index);
                }
                Errors.raise(message);
                return;
            }
            items.add(value);
        }
    }

    public static ItemListMessageBuilder newBuilder() {
        return (ItemListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        int index = method - 1;
        Object result;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            throw null;
                        }
                        result = DEFAULT_INSTANCE;
                    } else {
                        result = new ItemListMessageBuilder(DEFAULT_INSTANCE);
                    }
                } else {
                    result = new ItemListMessage();
                }
            } else {
                Object[] objects = new Object[]{"", ItemEntry.class};
                result = new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
        } else {
            result = (byte) 1;
        }

        return result;
    }
}
