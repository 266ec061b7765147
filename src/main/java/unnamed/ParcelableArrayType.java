/*
 * Bundle argument type for arrays of a Parcelable class: it reads and writes such arrays in a
 * Bundle and reports a type name. The constructor checks the element class and resolves
 * arrayClass. put uses arrayClass to check each value, and equals, hashCode and typeName are all
 * based on it.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableArrayType extends BundleArgumentType {
    public final Class arrayClass;

    public ParcelableArrayType(final Class<?> clazz) {
        super(true);
        // A class that is not Parcelable, or a name that Class.forName can't resolve, makes the
        // constructor throw, so no instance exists without arrayClass.
        if (Parcelable.class.isAssignableFrom((Class<?>)clazz)) {
            try {
                this.arrayClass = Class.forName("" + clazz.getName() + ";");
                return;
            } catch (ClassNotFoundException s) {
                CoroutineIntrinsics.rethrow(s);
                throw null;
            }
        }
        CoroutineIntrinsics.throwWithMessage(clazz, " does not implement Parcelable.");
        throw null;
    }

    @Override
    public final Object get(final Bundle bundle, final String s) {
        bundle.getClass();
        return (Parcelable[])bundle.get(s);
    }

    @Override
    public final String typeName() {
        return this.arrayClass.getName();
    }

    @Override
    public final Object getDefaultValue(final String s) {
        s.getClass();
        // Array arguments have no default, so every call throws once the name has been
        // null-checked.
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    @Override
    public final void put(final Bundle bundle, final String s, final Object obj) {
        final Parcelable[] array = (Parcelable[])obj;
        s.getClass();
        this.arrayClass.cast(array);
        bundle.putParcelableArray(s, array);
    }

    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && ParcelableArrayType.class.equals(o.getClass())) {
            return ObjectsEquality.areEqual(this.arrayClass, ((ParcelableArrayType)o).arrayClass);
        }
        return false;
    }

    public final int hashCode() {
        return this.arrayClass.hashCode();
    }
}
