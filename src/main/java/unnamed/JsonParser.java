/*
 * Single-method contract that maps an org.json JSONObject to an untyped result.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonParser {

   Object parse(JSONObject json);
}
