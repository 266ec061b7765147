/*
 * Shared callback that casts the success payload to JSONObject and does nothing else.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonNoOpHandler implements JsonCallback {

    public static final JsonNoOpHandler INSTANCE = new JsonNoOpHandler();

    // The response is ignored.
    @Override
    public final void onSuccess(Object data) {
        // A non-null payload that is not a JSONObject throws ClassCastException.
        JSONObject json = (JSONObject) data;
    }
}
