/*
 * Immutable holder that pairs a response object with an integer status code and a long timestamp.
 * It has no behavior beyond its public final fields.
 */
package unnamed;

public final class TimedAdResponse {
    public final com.google.android.gms.internal.ads.j1 response;
    public final int statusCode;
    public final long timestamp;

    public TimedAdResponse(com.google.android.gms.internal.ads.j1 response, int statusCode, long timestamp) {
        this.response = response;
        this.statusCode = statusCode;
        this.timestamp = timestamp;
    }
}
