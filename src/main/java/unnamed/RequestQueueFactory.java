/*
 * Builds a started request queue backed by a disk cache in the app's cache directory, with this
 * class as its network layer. Requests with method 0 whose URL matches the configured asset
 * pattern are first tried through GmsAssetFetcher, but only when the availability check returns 0.
 * A null response, or any other request, falls through to the parent's performRequest.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

public final class RequestQueueFactory extends DiscardCallback {
    public final Context context;

    public RequestQueueFactory(Context context, VolleyRetryPolicy result) {
        super(result);
        this.context = context;
    }

    public static RequestQueue createQueue(Context context) {
        VolleyRetryPolicy result = new VolleyRetryPolicy(17);
        RequestQueueFactory factory = new RequestQueueFactory(context, result);
        String path = new File(context.getCacheDir(), "admob_volley").getPath();
        File file = new File(path);
        DiskBasedCache cache = new DiskBasedCache(file);
        RequestQueue queue = new RequestQueue(cache, factory);
        // The queue is started before it is returned, so callers can add requests at once.
        queue.start();
        return queue;
    }

    @Override
    public final NetworkResponse performRequest(NetworkRequest request) {
        if (request.method == 0 && Pattern.matches(
                (String) AdsComponents.components.settings.get(ConfigKeys.GMS_ASSET_PATTERN), request.url)
        ) {
            Settings settings = AdsSdk.GLOBAL.settings;
            if (PlayServicesAvailability.INSTANCE.isGooglePlayServicesAvailable(this.context, 13400000) == 0) {
                NetworkResponse response = new GmsAssetFetcher(this.context).fetch(request);
                if (response != null) {
                    AdLog.log("Got gmscore asset response: ".concat(String.valueOf(request.url)));
                    return response;
                }
                // A null fetch result is logged, and the request then goes through the parent path
                // below.
                AdLog.log("Failed to get gmscore asset response: ".concat(String.valueOf(request.url)));
            }
        }
        return super.performRequest(request);
    }
}
