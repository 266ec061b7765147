/*
 * Callback for events that arrive either as a bare event type string or as a JSON payload.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonEventListener {

    void onStringEvent(String eventType);

    void onJsonEvent(JSONObject payload);
}
