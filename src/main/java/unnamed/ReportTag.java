/*
 * Builds a dot-joined report string from a tag, a count and a timestamp. The detail is appended
 * when it is non-empty, and the id is added after it when a config flag allows.
 */
package unnamed;

import android.text.TextUtils;

public final class ReportTag {
    public final String tag;
    public final String detail;
    /**
     * Count and timestamp are mutable, unlike tag and detail, so the same object prints a
     * different string after either changes.
     */
    public int count;
    public long timestamp;
    public final Integer id;

    public ReportTag(String tag, String detail, int count, long timestamp, Integer id) {
        this.tag = tag;
        this.detail = detail;
        this.count = count;
        this.timestamp = timestamp;
        this.id = id;
    }

    @Override
    public final String toString() {
        int i = this.count;
        long j = this.timestamp;
        String str2 = this.tag;
        int length2 = String.valueOf(str2).length();
        int length3 = String.valueOf(i).length();
        int length4 = String.valueOf(j).length();
        // The capacity is the three lengths plus 2 for the dots, so the builder never grows; a
        // null tag prints as "null".
        StringBuilder sb2 = new StringBuilder(length4 + length3 + length2 + 2);
        sb2.append(str2);
        sb2.append(".");
        sb2.append(i);
        sb2.append(".");
        sb2.append(j);
        // For example, tag "load", count 3 and timestamp 1500 give "load.3.1500".
        String result = sb2.toString();
        String str3 = this.detail;
        if (!TextUtils.isEmpty(str3)) {
            int length5 = String.valueOf(result).length();
            int length6 = String.valueOf(str3).length();
            StringBuilder sb3 = new StringBuilder(length6 + length5 + 1);
            sb3.append(result);
            sb3.append(".");
            sb3.append(str3);
            result = sb3.toString();
        }
        // The id is added only when the INCLUDE_ID flag reads true, the id is non-null and the
        // detail is non-empty, giving for example "load.3.1500.x.7". With an empty detail the id
        // is dropped even when the flag is on.
        if (!((Boolean) AdsComponents.instance.flags.read(ConfigKeys.INCLUDE_ID)).booleanValue() || this.id == null || TextUtils.isEmpty(str3)) {
            return result;
        }
        int length7 = String.valueOf(result).length();
        String str4 = this.id.toString();
        int length8 = str4.length();
        StringBuilder sb4 = new StringBuilder(length8 + length7 + 1);
        sb4.append(result);
        sb4.append(".");
        sb4.append(str4);
        return sb4.toString();
    }
}
