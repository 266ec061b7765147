/*
 * Declares a collector that returns SignalFuture results from a context plus a url, from an
 * activity, from a context alone or from a cache, and that receives input events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.InputEvent;
import android.view.View;

public interface InputSignalCollector {
   SignalFuture collectSignalsWithUrl(Context context, View view, String url);

   SignalFuture collectSignalsFromActivity(Context context, View view, Activity activity);

   void onInputEvent(InputEvent event);

   String getSignalName();

   SignalFuture getSignalsForContext(Context context);

   SignalFuture getSignalsFromCache();

   int getVersion();
}
