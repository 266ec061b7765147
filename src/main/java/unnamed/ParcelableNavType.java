/*
 * Navigation argument type for a class that must be Parcelable or Serializable. It reads values
 * straight from a Bundle and stores them with the matching put method. It has no string form, so
 * parsing a default value always throws. Two instances are equal when they wrap the same class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class ParcelableNavType extends NavTypeBase {
   public final Class type;

   public ParcelableNavType(Class cls) {
      super(true);
      // The class is checked at construction so an unsupported class fails early. For example,
      // String.class passes as Serializable, while Object.class is rejected.
      if(!Parcelable.class.isAssignableFrom(cls) && !Serializable.class.isAssignableFrom(cls)) {
         CoroutineIntrinsics.throwIllegalArgument(cls, " does not implement Parcelable or Serializable.");
         throw null;
      } else {
         this.type = cls;
      }
   }

   @Override
   public final Object get(Bundle bundle, String key) {
      bundle.getClass();
      return bundle.get(key);
   }

   @Override
   public final String getName() {
      return this.type.getName();
   }

   @Override
   public final Object parseValue(String value) {
      value.getClass();
      throw new UnsupportedOperationException("Parcelables don't support default values.");
   }

   @Override
   public final void put(Bundle bundle, String key, Object value) {
      key.getClass();
      this.type.cast(value);
      // Null and Parcelable values go through putParcelable, and other Serializable values go
      // through putSerializable. The cast above throws ClassCastException for a non-null value of
      // the wrong class.
      if(value != null && !(value instanceof Parcelable)) {
         if(value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable)value);
         }
      } else {
         bundle.putParcelable(key, (Parcelable)value);
      }

   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      // Class equality is exact, so an instance of a subclass never equals this one.
      if(other != null && ParcelableNavType.class.equals(other.getClass())) {
         ParcelableNavType that = (ParcelableNavType)other;
         return this.type.equals(that.type);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.type.hashCode();
   }
}
