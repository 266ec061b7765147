/*
 * Contract for an object that exposes an ad's views, container, media, assets, trackers, ids,
 * extras and request and response JSON, and also handles clicks and touches.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Map;

import org.json.JSONObject;

public interface AdViewHost extends View.OnClickListener, View.OnTouchListener {
    void setClickAction(View target, String action);
    View findViewByKey(String key);
    
    View getAdView();
    FrameLayout getContainer();
    MediaContent getMediaView();
    Map getAssets();
    VideoController getVideoController();
    Map getTrackers();
    String getAdId();
    Map getExtras();
    JSONObject getRequestJson();
    JSONObject getResponseJson();
}
