package unnamed;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * A canned request for retrieving the response body at a given URL as a String.
 */
public final class StringRequest extends NetworkRequest {
    public final ResponseListener listener;
    public final Object lock = new Object();

    public final byte[] body;
    public final Map headers;
    public final RequestLogger logger;

    /**
     * Creates a new request with the given method.
     *
     * @param method        the request method to use
     * @param url           URL to fetch the string at
     * @param listener      Listener to receive the String response
     * @param errorListener Error listener
     */
    public StringRequest(RequestConfig config, int method, String url, ResponseListener listener,
                         ErrorListener errorListener, byte[] body, Map headers, RequestLogger logger) {
        super(method, url, errorListener);
        this.body = body;
        this.headers = headers;
        this.logger = logger;
        this.listener = listener;
    }

    @Override
    public final void deliverResponse(Object response) {
        String headersValue = (String) response;
        if (RequestLogger.isEnabled() && headersValue != null) {
            logger.log("onNetworkResponseBody",
                    new LogEntry(13, headersValue.getBytes()));
        }

        ResponseCallback listener;
        synchronized (lock) {
            listener = this.listener;
        }
        listener.onResponse(headersValue);
    }

    @Override
    public final byte[] getBody() {
        return body == null ? null : body;
    }

    @Override
    public final Map getHeaders() {
        return headers == null ? Collections.emptyMap() : headers;
    }

    @Override
    public final ParsedResponse parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // Charset comes from the Content-Type header, ISO-8859-1 if none is given
            Map responseHeaders = response.headers;
            String charset = "ISO-8859-1";
            if (responseHeaders != null) {
                String contentType = (String) responseHeaders.get("Content-Type");
                if (contentType != null) {
                    String[] params = contentType.split(";", 0);
                    for (int i = 1; i < params.length; i++) {
                        String[] pair = params[i].trim().split("=", 0);
                        if (pair.length == 2 && pair[0].equals("charset")) {
                            charset = pair[1];
                            break;
                        }
                    }
                }
            }
            parsed = new String(response.data, charset);
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return new ParsedResponse(parsed, CoroutineLauncher.parseCacheHeaders(response));
    }
    
}
