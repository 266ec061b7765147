/*
 * Builds the final URL for an ad event in three steps. It first decorates the parsed URL, then may
 * insert a token from version info, either in place of a configured placeholder or as an added
 * query parameter. Finally it returns the URL directly or chains it through the event's pending
 * signals future when a flag-supplied threshold is in range. notifyListener separately fires a
 * click listener when a flag and a map entry allow it.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbbe;

import java.util.HashMap;
import java.util.Map;

public abstract class UrlLoader {
    public static final IndexedHandler factory0 = new IndexedHandler(0);
    public static final IndexedHandler factory1 = new IndexedHandler(1);
    public static final IndexedHandler factory2 = new IndexedHandler(2);
    public static final IndexedHandler factory3 = new IndexedHandler(3);
    public static final IndexedHandler factory4 = new IndexedHandler(4);
    public static final IndexedHandler factory5 = new IndexedHandler(5);
    public static final IndexedHandler factory6 = new IndexedHandler(6);
    public static final IndexedHandler factory7 = new IndexedHandler(7);
    public static final IndexedHandler factory8 = new IndexedHandler(8);
    public static final IndexedHandler factory9 = new IndexedHandler(9);
    public static final IndexedHandler factory10 = new IndexedHandler(10);
    public static final IndexedHandler factory11 = new IndexedHandler(11);
    public static final IndexedHandler factory12 = new IndexedHandler(12);
    public static final IndexedHandler factory13 = new IndexedHandler(13);
    public static final IndexedHandler factory14 = new IndexedHandler(14);
    public static final IndexedHandler factory15 = new IndexedHandler(15);
    public static final IndexedHandler factory16 = new IndexedHandler(16);
    public static final IndexedHandler factory17 = new IndexedHandler(17);
    public static final IndexedHandler factory18 = new IndexedHandler(18);
    public static final IndexedHandler factory19 = new IndexedHandler(19);
    public static final IndexedHandler factory25 = new IndexedHandler(25);
    public static final SignalsHandler sharedSignals = new SignalsHandler();
    public static final SharedHandler sharedHelperA = new SharedHandler();
    public static final QueueHandler sharedHelperB = new QueueHandler();

    public static FutureResult loadUrl(EventMessage eventMessage, String str) {
        Uri parse = Uri.parse(str);
        try {
            UrlDecorator decorator = eventMessage.getUrlDecorator();
            AlternateUrlDecorator alternateDecorator = eventMessage.getAlternateUrlDecorator();
            // The alternate decorator is used only when its flag is on and it exists. Even then,
            // the primary decorator must exist and accept the URI, so a null primary means no
            // decoration at all.
            if (!((Boolean) AdsComponents.instance.flags.get(ConfigKeys.useAlternateDecorator)).booleanValue() || alternateDecorator == null) {
                if (decorator != null && decorator.accepts(parse)) {
                    parse = decorator.decorate(parse, eventMessage.getContext(), eventMessage.getView(), eventMessage.getActivity());
                }
            } else if (decorator != null && decorator.accepts(parse)) {
                parse = alternateDecorator.decorate(parse, eventMessage.getContext(), eventMessage.getView(), eventMessage.getActivity());
            }
        } catch (zzbbe e) {
            String concat = "Unable to append parameter to URL: ".concat(str);
            int i = AdLog.level;
            AdLog.warn(concat);
        }
        // Starts as an empty map, so the lookups below never read from a null map when the event
        // has no ad configuration.
        Map hashMap = new HashMap();
        if (eventMessage.getAdConfiguration() != null) {
            hashMap = eventMessage.getAdConfiguration().parameterMaps;
        }
        Context context = eventMessage.getContext();
        VersionInfo versionInfo = ClockHolder.instance.versionInfo;
        String uri = parse.toString();
        if (!versionInfo.isAvailable(context)) {
            uri = parse.toString();
        } else {
            String token = versionInfo.getToken(context);
            if (token != null) {
                ConfigKey configKey = ConfigKeys.placeholder;
                FlagStore flags = AdsComponents.instance.flags;
                String placeholder = (String) flags.get(configKey);
                // Replacing the placeholder takes priority over adding a parameter. Here the usage
                // is reported before the rewrite.
                if (((Boolean) flags.get(ConfigKeys.replacePlaceholder)).booleanValue() && uri.contains(placeholder)) {
                    versionInfo.report(context, "", token, VersionInfo.fromMap((Map) hashMap.get("")));
                    uri = UrlHelper.prepare(context, uri).replace(placeholder, token);
                } else if (TextUtils.isEmpty(parse.getQueryParameter("")) && !((Boolean) flags.get(ConfigKeys.skipParameter)).booleanValue()) {
                    uri = UrlHelper.withParameter(UrlHelper.prepare(context, uri), "", token).toString();
                    versionInfo.report(context, "", token, VersionInfo.fromMap((Map) hashMap.get("")));
                }
            }
        }
        long longValue = ((Long) FlagDefaults.threshold.value()).longValue();
        // Only a threshold from 1 to 262180000 wraps the pending signals future with the fallback
        // and with two UrlResultMapper instances built from the URL. Zero, a negative value or a
        // larger value goes straight to the final return.
        if (longValue > 0 && longValue <= 262180000) {
            ChainableFuture future = ChainableFuture.from(eventMessage.getPendingSignals());
            FallbackValue fallback = FallbackValue.instance;
            AdConfig adConfig = com.google.android.gms.internal.ads.z2.h;
            return com.google.android.gms.internal.ads.a6.S(com.google.android.gms.internal.ads.a6.d0(com.google.android.gms.internal.ads.a6.S(future, Throwable.class, fallback, adConfig), new UrlResultMapper(uri, 0), adConfig), Throwable.class, new UrlResultMapper(uri, 1), adConfig);
        }
        return com.google.android.gms.internal.ads.a6.h(uri);
    }

    public static void notifyListener(Map map, ClickListener listener) {
        // Fires only when the callback flag is on, the map holds the checked key with exactly "1",
        // and a listener is given; containsKey is checked before the value is read.
        if (((Boolean) AdsComponents.instance.flags.get(ConfigKeys.callbackEnabled)).booleanValue() && map.containsKey("") && ((String) map.get("")).equals("1") && listener != null) {
            listener.onTriggered();
        }
    }
}
