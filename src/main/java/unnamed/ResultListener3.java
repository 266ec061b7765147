/*
 * Callback interface that receives one ResultData through onResult.
 */
package unnamed;

public interface ResultListener3 {
   void onResult(ResultData result);
}
