/*
 * Turns key material into a primitive, or throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface KeyPrimitiveFactory {
    Object getPrimitive(KeyMaterial key) throws GeneralSecurityException;
}
