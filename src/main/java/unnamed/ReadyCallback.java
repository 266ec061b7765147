/*
 * Listener with a single no-argument onReady notification, extending BaseListener.
 */
package unnamed;

public interface ReadyCallback extends BaseListener {
   void onReady();
}
