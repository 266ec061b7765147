/*
 * Receives attach, detach and update callbacks, each carrying a LifecycleEvent.
 */
package unnamed;

public interface LifecycleListener {

	void onAttach(LifecycleEvent event);

	void onDetach(LifecycleEvent event);

	void onUpdate(LifecycleEvent event);
}
