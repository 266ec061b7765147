package unnamed;

import java.security.GeneralSecurityException;

/**
 * Turns KeyParameters into a VariantHolder; failure is reported as GeneralSecurityException.
 */
public interface PrimitiveFactory {
    /** @return the corresponding primitive for the given {@code key}. */
    VariantHolder getPrimitive(KeyParameters key) throws GeneralSecurityException;
}
