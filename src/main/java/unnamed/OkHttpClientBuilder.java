/*
 * Holds the mutable settings for building an HTTP client, starting from defaults. These are the
 * shared connection spec and protocol lists from HttpClient, the NONE cookie jar, the platform
 * default SocketFactory and timeouts of 10000 each.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.net.SocketFactory;

public final class OkHttpClientBuilder {

    /**
     * The constructor leaves this null; nothing here assigns it.
     */
    public TaggedDelegate dispatcher;

    public final Subscription connectionPool = new Subscription(13);

    /**
     * Both interceptor lists start empty and are final, so callers add to them instead of
     * replacing them.
     */
    public final ArrayList interceptors = new ArrayList<>();


    public final ArrayList networkInterceptors = new ArrayList<>();


    public final BoundsValidator routeDatabase;

    public final SocketFactory socketFactory;

    public final List connectionSpecs;

    public final List protocols;


    public final CookieJarHandler cookieJar;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;

    public OkHttpClientBuilder() {
        TimeZone timeZone = DurationUtils.UTC;
        this.routeDatabase = new BoundsValidator();
        SocketFactory socketFactory = SocketFactory.getDefault();
        this.socketFactory = socketFactory;
        this.connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
        this.protocols = HttpClient.DEFAULT_PROTOCOLS;
        this.cookieJar = CookieJarHandler.NONE;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
    }
}
