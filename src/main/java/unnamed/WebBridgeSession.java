/*
 * Creates a WebView with JavaScript on and content and file access off, wires it to a
 * SessionWebViewClient and a WebViewRef bridge, and injects scripts through WebViewScripts. start
 * stamps the load start time only when the scripts map is empty. startSession publishes at once
 * with empty params when the context's script map is empty; otherwise it looks up the first entry
 * and logs. onFinish schedules a SessionCleanupTask after a delay and drops the view reference.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class WebBridgeSession extends SessionStatePublisher {
    public WebView webView;
    public Long loadStartNanos;
    public final Map scripts;

    public WebBridgeSession(String name, Map scripts) {
        super(name);
        this.loadStartNanos = null;
        this.scripts = scripts;
    }

    @Override
    public final void start() {
        WebView view = new WebView(AppContextHolder.instance.context);
        this.webView = view;
        view.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowContentAccess(false);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.setWebViewClient(new SessionWebViewClient(2, this));
        this.bridge = new WebViewRef(this.webView);
        // WebViewScripts.inject is called with null as its second argument.
        WebViewScripts.inject(this.webView, null);

        Iterator iterator = this.scripts.keySet().iterator();
        // An empty scripts map is the only path that sets loadStartNanos; otherwise onFinish
        // treats the load as 4000 ms old.
        if (!iterator.hasNext()) {
            this.loadStartNanos = System.nanoTime();
            return;
        }
        this.scripts.get((String) iterator.next());
        Logger2.log();
    }

    @Override
    public final void startSession(AdSession session, AdSessionContext context) {
        JSONObject params = new JSONObject();
        // The context's script map must be a HashMap; it is wrapped read-only before iteration.
        Map map = Collections.unmodifiableMap((HashMap) context.scriptMap);
        Iterator iterator = map.keySet().iterator();
        if (!iterator.hasNext()) {
            this.publishSession(session, context, params);
            return;
        }
        map.get((String) iterator.next());
        Logger2.log();
    }

    @Override
    public final void onFinish() {
        // new Handler() binds to the calling thread's Looper, so onFinish must run on a thread
        // that has one, such as the main thread.
        super.onFinish();
        long elapsedMillis;
        // A load that started 1500 ms ago gives a delay of max(2500, 2000) = 2500 ms. A start 3000
        // ms ago gives 2000 ms, and a null start counts as 4000 ms elapsed, which also gives 2000
        // ms.
        if (this.loadStartNanos == null) {
            elapsedMillis = 4000L;
        } else {
            elapsedMillis = (System.nanoTime() - this.loadStartNanos.longValue()) / 1000000L;
        }

        // Keep the web view alive for at least two seconds before releasing it.
        long delay = Math.max(4000L - elapsedMillis, 2000L);
        (new Handler()).postDelayed(new SessionCleanupTask(this), delay);
        this.webView = null;
    }
}
