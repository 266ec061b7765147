/*
 * Binder interface for querying named flags, their registration, values and configuration.
 */
package unnamed;

import android.os.IInterface;

public interface FlagService extends IInterface {
   boolean hasFlag(String name);

   boolean isRegistered(String name);

   FlagValues getFlags(String name);

   FlagConfig getConfig(String name);
}
