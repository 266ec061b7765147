/*
 * Immutable value that holds a crash report, its session id and the file it is stored in, with
 * equality, hashing and a text form over all three fields.
 */
package unnamed;

import java.io.File;

public final class CrashlyticsReportWithSessionId {
    public final File reportFile;
    public final CrashlyticsSessionReport report;
    public final String sessionId;

    /**
     * Only sessionId is null-checked. A null id goes to throwNullPointer, and if that helper
     * returns, the throw null still ends construction with a NullPointerException. report and
     * reportFile are stored as given, but equals and hashCode dereference them.
     */
    public CrashlyticsReportWithSessionId(CrashlyticsSessionReport report, String sessionId, File reportFile) {
        this.report = report;
        if (sessionId != null) {
            this.sessionId = sessionId;
            this.reportFile = reportFile;
            return;
        }
        ErrorUtils.throwNullPointer("Null sessionId");
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof CrashlyticsReportWithSessionId) {
                CrashlyticsReportWithSessionId other = (CrashlyticsReportWithSessionId) obj;
                if (!this.report.equals(other.report) || !this.sessionId.equals(other.sessionId) || !this.reportFile.equals(other.reportFile)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the report's hash XOR 1000003, and each further field is folded in
        // by multiplying by 1000003 and then XOR-ing. Swapping field values therefore changes the
        // result.
        return ((((this.report.hashCode() ^ 1000003) * 1000003) ^ this.sessionId.hashCode()) * 1000003) ^ this.reportFile.hashCode();
    }

    @Override
    public final String toString() {
        return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + ", reportFile=" + this.reportFile + "}";
    }
}
