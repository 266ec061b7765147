/*
 * Immutable value holder for twelve descriptive fields of an Android client, with value-based
 * equality, hashing and a readable string form. All fields are set once by the constructor and are
 * public and final. equals and hashCode read every field and call methods on each one, so both
 * need all twelve fields to be non-null.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfoBase {
   /**
    * Kept as a boxed Integer, so equals compares it with Integer.equals rather than by reference.
    */
   public final Integer sdkVersion;
   public final String model;
   public final String hardware;
   public final String device;
   public final String product;
   public final String osBuild;
   public final String manufacturer;
   public final String fingerprint;
   public final String locale;
   public final String country;
   public final String additionalInfo;
   public final String applicationBuild;

   /**
    * Arguments are stored exactly as given, with no checks; callers must pass non-null values for
    * equals and hashCode to work.
    */
   public AndroidClientInfo(
      Integer sdkVersion,
      String model,
      String hardware,
      String device,
      String product,
      String osBuild,
      String manufacturer,
      String fingerprint,
      String locale,
      String country,
      String additionalInfo,
      String applicationBuild
   ) {
      this.sdkVersion = sdkVersion;
      this.model = model;
      this.hardware = hardware;
      this.device = device;
      this.product = product;
      this.osBuild = osBuild;
      this.manufacturer = manufacturer;
      this.fingerprint = fingerprint;
      this.locale = locale;
      this.country = country;
      this.additionalInfo = additionalInfo;
      this.applicationBuild = applicationBuild;
   }

   @Override
   public final String toString() {
      // Builds field=value pairs in declaration order; the last value and the closing brace are
      // passed to HashUtils.appendAndBuild, whose result is returned.
      StringBuilder builder = new StringBuilder("AndroidClientInfo{sdkVersion=")
         .append(this.sdkVersion)
         .append(", model=")
         .append(this.model)
         .append(", hardware=")
         .append(this.hardware)
         .append(", device=")
         .append(this.device)
         .append(", product=")
         .append(this.product)
         .append(", osBuild=")
         .append(this.osBuild)
         .append(", manufacturer=")
         .append(this.manufacturer)
         .append(", fingerprint=")
         .append(this.fingerprint)
         .append(", locale=")
         .append(this.locale)
         .append(", country=")
         .append(this.country)
         .append("")
         .append(this.additionalInfo)
         .append(", applicationBuild=");
      return HashUtils.appendAndBuild(builder, this.applicationBuild, "}");
   }

   @Override
   public final boolean equals(Object obj) {
      // The same instance is equal to itself without any field being read.
      if (obj == this) {
         return true;
      } else {
         if (obj instanceof ClientInfoBase) {
            ClientInfoBase other = (ClientInfoBase)obj;
            // Fields are compared in declaration order and the chain stops at the first mismatch,
            // leaving this false; only when all twelve match does it become true.
            boolean equal = false;
            if (this.sdkVersion.equals(((AndroidClientInfo)other).sdkVersion)) {
               String value = ((AndroidClientInfo)other).model;
               if (this.model.equals(value)) {
                  value = ((AndroidClientInfo)other).hardware;
                  if (this.hardware.equals(value)) {
                     value = ((AndroidClientInfo)other).device;
                     if (this.device.equals(value)) {
                        value = ((AndroidClientInfo)other).product;
                        if (this.product.equals(value)) {
                           value = ((AndroidClientInfo)other).osBuild;
                           if (this.osBuild.equals(value)) {
                              value = ((AndroidClientInfo)other).manufacturer;
                              if (this.manufacturer.equals(value)) {
                                 value = ((AndroidClientInfo)other).fingerprint;
                                 if (this.fingerprint.equals(value)) {
                                    value = ((AndroidClientInfo)other).locale;
                                    if (this.locale.equals(value)) {
                                       value = ((AndroidClientInfo)other).country;
                                       if (this.country.equals(value)) {
                                          value = ((AndroidClientInfo)other).additionalInfo;
                                          if (this.additionalInfo.equals(value)) {
                                             value = ((AndroidClientInfo)other).applicationBuild;
                                             if (this.applicationBuild.equals(value)) {
                                                equal = true;
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }

            return equal;
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Starts from sdkVersion's hash XOR 1000003 (0xf4243), then for each following field
      // multiplies by 1000003 and XORs in that field's hash, with int overflow wrapping silently.
      // For example, sdkVersion 0 gives 0 ^ 1000003 = 1000003 as the first step, and the next
      // multiply already passes the int range and wraps. Because every step multiplies, swapping
      // two field values usually changes the result.
      int hash = (((((((((((this.sdkVersion.hashCode() ^ 0xf4243) * 1000003 ^ this.model.hashCode()) * 1000003
            ^ this.hardware.hashCode()) * 1000003 ^ this.device.hashCode()) * 1000003 ^ this.product.hashCode())
            * 1000003 ^ this.osBuild.hashCode()) * 1000003 ^ this.manufacturer.hashCode()) * 1000003
            ^ this.fingerprint.hashCode()) * 1000003 ^ this.locale.hashCode()) * 1000003 ^ this.country.hashCode())
            * 1000003 ^ this.additionalInfo.hashCode()) * 1000003;
      // The last field is XORed in after the final multiply, so every field that equals compares
      // also feeds the hash and equal objects hash alike.
      return this.applicationBuild.hashCode() ^ hash;
   }
}
