/*
 * Callback with one method that receives each EventData delivered to it.
 */
package unnamed;

public interface Listener {
   void onEvent(EventData event);
}
