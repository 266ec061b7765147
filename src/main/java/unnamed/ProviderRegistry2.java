/*
 * Builds a provider list once, when the class loads, holding a single PlatformService. A failure
 * while creating it is rethrown as a ServiceConfigurationError, which makes class initialization
 * fail.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class ProviderRegistry2 {
    public static final List providers;
    static {
        Iterator iterator;
        try {
            iterator = Arrays.asList(new RegisteredService[]{new PlatformService()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }

        providers = TreeSequence.toList(TreeSequence.asSequence(iterator));
    }
}
