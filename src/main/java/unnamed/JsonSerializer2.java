/*
 * Converts an object into a JSONObject, letting JSONException reach the caller.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializer2 {
    JSONObject toJson(Object obj) throws JSONException;
}
