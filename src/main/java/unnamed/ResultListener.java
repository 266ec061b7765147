/*
 * Callback that receives a single CallbackResult.
 */
package unnamed;

public interface ResultListener {
   void onResult(CallbackResult result);
}
