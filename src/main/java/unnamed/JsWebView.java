/*
 * A WebView that calls JavaScript functions by name. callJs builds the call text from a method
 * name and a payload, then posts it through the handler given at construction instead of running
 * it on the caller's thread.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

public final class JsWebView extends WebView {
    public final Handler mainHandler;
    public static final int DEFAULT_FLAG;
    public boolean isReady = false;
    public final CameraBinder jsBridge;

    public JsWebView(HostContext context, Handler handler, CameraBinder jsBridge) {
        super(context);
        this.mainHandler = handler;
        this.jsBridge = jsBridge;
    }

    public final void callJs(String method, String payload) {
        String js = FileNameUtils.concat(method, "(", payload, ");");
        mainHandler.post(new DispatchRunnable(15, this, js));
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
