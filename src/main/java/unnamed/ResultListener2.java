/*
 * Callback that receives a result payload through its single method.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(ResultPayload payload);
}
