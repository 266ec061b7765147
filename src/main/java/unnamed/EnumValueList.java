/*
 * Read-only List view that presents a list of ints as enum constants, converting each element when
 * it is accessed instead of copying the list.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabz;

import java.util.AbstractList;

public final class EnumValueList extends AbstractList {
    public final IntSequence source;
    public final EnumConverter converter;

    public EnumValueList(IntSequence source, EnumConverter converter) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object get(int index) {
        // source must be an IntArrayList, or this cast throws ClassCastException.
        int number = ((IntArrayList) source).getInt(index);
        ((EnumValueConverter) converter).getClass();
        // A number with no matching constant comes back null from the lookup and is returned as
        // UNKNOWN, so get never returns null.
        zzabz value = zzabz.a(number);
        return value == null ? zzabz.UNKNOWN : value;
    }

    @Override
    public final int size() {
        // Size follows the backing list's count, so later changes to that list show through.
        return ((IntArrayList) source).count;
    }
}
