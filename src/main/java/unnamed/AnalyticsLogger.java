/*
 * Logs named events with JSON parameters, clears sessions and sets user properties.
 */
package unnamed;

import org.json.JSONObject;

public interface AnalyticsLogger {
   void logEvent(String eventName, JSONObject params);

   void clearSession(String sessionId);

   void setUserProperty(String key, String value);
}
