/*
 * Immutable snapshot of a TimedRequestSettingsBuilder: every field is read from the builder once,
 * at construction, so the builder must be fully filled first. Its start and end times become a
 * start time plus a duration.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfrl;

public final class TimedRequestSettings
{
    public final int code;
    public final long duration;
    public final boolean enabled;
    public final int category;
    public final int subcategory;
    public final int count;
    public final String label;
    public final String source;
    public final String detail;
    public final String extra;
    public final zzfrl payload;
    public final String requestId;
    public final String tag;
    public final String description;
    public final long startTime;

    public TimedRequestSettings(TimedRequestSettingsBuilder builder) {
        this.code = builder.code;
        // Duration is end minus start: start 1000 and end 1750 give 750, and an end before the
        // start gives a negative value.
        this.duration = builder.endTime - builder.startTime;
        this.enabled = builder.enabled;
        this.category = builder.category;
        this.subcategory = builder.subcategory;
        this.count = builder.count;
        this.label = builder.label;
        this.source = builder.source;
        this.detail = builder.detail;
        this.extra = builder.extra;
        this.payload = builder.payload;
        this.requestId = builder.requestId;
        this.tag = builder.tag;
        this.description = builder.description;
        this.startTime = builder.startTime;
    }
}
