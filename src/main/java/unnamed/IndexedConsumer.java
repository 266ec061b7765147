/*
 * Callback taking a tab event together with a bottom navigation id.
 */
package unnamed;

public interface IndexedConsumer {
   void accept(TabEvent evt, int bottomNavigationId);
}
