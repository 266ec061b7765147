/*
 * A video stream cache handler that caches nothing. isAllowed registers itself with the host
 * EventMessage under the URL's MD5 digest, logs, posts a "noop" event and returns false. onStart
 * does nothing.
 */
package unnamed;

public final class NoopVideoStreamCache extends PluginHandler {

    public NoopVideoStreamCache(EventMessage eventMessage) {
        super(eventMessage);
    }

    @Override
    public final boolean isAllowed(String str) {
        String url;
        EventMessage eventMessage;
        url = Settings.digest(str, "MD5");
        // hostRef can come back empty, so registration is skipped when the host is gone or the
        // digest is null.
        eventMessage = (EventMessage) this.hostRef.get();
        if (eventMessage != null && url != null) {
            eventMessage.registerCacheTask(url, this);
        }

        int logLevel = AdLog.level;
        AdLog.info("VideoStreamNoopCache is doing nothing.");
        postEvent(str, url, "noop", "Noop cache is a noop.");
        return false;
    }

    @Override
    public final void onStart() {
    }
}
