/*
 * Lookup interface keyed by ServiceKey. Its default methods turn a Class into a key and go through
 * findBinder, except getSet, which reads findProvider and casts the result to Set. getObject
 * returns null when findBinder finds no provider.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {

    ServiceProvider findBinder(ServiceKey key);

    DeferredService getRegistration(ServiceKey key);

    default Set getSet(ServiceKey key) {
        return (Set) findProvider(key).get();
    }

    default ServiceProvider getProvider(Class type) {
        return findBinder(ServiceKey.of(type));
    }

    ServiceProvider findProvider(ServiceKey key);

    default Object get2(Class type) {
        return getObject(ServiceKey.of(type));
    }

    default Object getObject(ServiceKey key) {
        ServiceProvider provider = findBinder(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }
}
