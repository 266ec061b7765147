/*
 * Holds one lazily created instance: get builds it once under a lock and returns the cached value
 * afterwards, while drop clears it so the next get builds a new one.
 */
package unnamed;

import org.koin.core.error.InstanceCreationException;

public final class LazySingleFactory extends InstanceFactory {
  public volatile Object instance;

  public LazySingleFactory(FactoryParams factoryParams) {
    super(factoryParams);
  }

  @Override
  public final Object create(ConfigHolder2 scope) throws InstanceCreationException {
    // With nothing cached, creation goes to the base factory; get then stores the result.
    if (this.instance == null) {
      return super.create(scope);
    }
    Object instance = this.instance;
    if (instance != null) {
      return instance;
    }
    Logger3.reportIllegalState("Single instance created couldn't return value");
    return null;
  }

  @Override
  public final void drop() {
    this.instance = null;
  }

  @Override
  public final Object get(ConfigHolder2 scope) throws InstanceCreationException {
    if (this.instance == null) {
      // Double-checked locking: the volatile field lets the unlocked check see a finished
      // instance, and the second check stops two threads from both creating one.
      synchronized (this) {
        if (this.instance == null) {
          this.instance = create(scope);
        }
      }
    }
    Object instance = this.instance;
    if (instance != null) {
      return instance;
    }
    // Reached only when creation produced null; the problem is reported and null returned.
    Logger3.reportIllegalState("Single instance created couldn't return value");
    return null;
  }
}
