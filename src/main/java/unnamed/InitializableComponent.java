/*
 * Base for components that share a ConfigHolder, which counts the components created and the ones
 * that finished initializing. initialize runs the subclass hook, and checkInitialized reports an
 * illegal state until that has succeeded.
 */
package unnamed;

public abstract class InitializableComponent extends BaseComponent {

    public boolean initialized;

    public abstract boolean onInitialize();

    public InitializableComponent(ConfigHolder configHolder) {
        super(configHolder);
        ((ConfigHolder) this.holder).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            ArgumentChecker.illegalState("Not initialized");
        }
    }

    public final void initialize() {
        if (!this.initialized) {
            // Only a false result from the hook marks this initialized and raises the holder's
            // initializedCount. A true result leaves both unchanged, so a later initialize call
            // runs the hook again.
            if (!onInitialize()) {
                ((ConfigHolder) this.holder).initializedCount.incrementAndGet();
                this.initialized = true;
            }
            return;
        }
        // Reached only when the component is already initialized.
        ArgumentChecker.illegalState("Can't initialize twice");
    }

    // Unlike the one-argument constructor, this does not bump the holder's component count.
    public InitializableComponent(ConfigHolder configHolder, int i) {
        super(configHolder);
    }

}
