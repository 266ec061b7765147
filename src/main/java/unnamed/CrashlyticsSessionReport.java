/*
 * Immutable crash-report value whose constructor stores twelve fields as given. toBuilder copies
 * them into a mutable CrashReportBuilder so an edited copy can be made. equals, hashCode and
 * toString all cover the same twelve fields. equals and hashCode must stay in step: a field added
 * to one needs adding to the other, with nulls handled the same way in both.
 */
package unnamed;

public final class CrashlyticsSessionReport extends CrashReportBase {

    /**
     * equals and hashCode dereference sdkVersion, gmpAppId, installationUuid, buildVersion and
     * displayVersion, so these are expected to be non-null. The other three strings and the three
     * nested objects may be null.
     */
    public final String sdkVersion;
    public final String gmpAppId;
    public final int platform;
    public final String installationUuid;
    public final String firebaseInstallationId;
    public final String firebaseAuthenticationToken;
    public final String appQualitySessionId;
    public final String buildVersion;
    public final String displayVersion;
    public final ReportSession session;
    public final ReportNdkPayload ndkPayload;
    public final ReportAppExitInfo appExitInfo;

    /**
     * Stores each argument unchanged, with no validation, so meeting the non-null expectation
     * above is up to the caller.
     */
    public CrashlyticsSessionReport(
            String sdkVersion,
            String gmpAppId,
            int platform,
            String installationUuid,
            String firebaseInstallationId,
            String firebaseAuthenticationToken,
            String appQualitySessionId,
            String buildVersion,
            String displayVersion,
            ReportSession session,
            ReportNdkPayload ndkPayload,
            ReportAppExitInfo appExitInfo) {
        this.sdkVersion = sdkVersion;
        this.gmpAppId = gmpAppId;
        this.platform = platform;
        this.installationUuid = installationUuid;
        this.firebaseInstallationId = firebaseInstallationId;
        this.firebaseAuthenticationToken = firebaseAuthenticationToken;
        this.appQualitySessionId = appQualitySessionId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.session = session;
        this.ndkPayload = ndkPayload;
        this.appExitInfo = appExitInfo;
    }

    /**
     * The builder receives the same references, so the session, ndkPayload and appExitInfo objects
     * are shared between this report and anything built from it; setBits is set to 1 after the
     * copies.
     */
    public final CrashReportBuilder toBuilder() {
        CrashReportBuilder builder = new CrashReportBuilder();
        builder.sdkVersion = this.sdkVersion;
        builder.gmpAppId = this.gmpAppId;
        builder.platform = this.platform;
        builder.installationUuid = this.installationUuid;
        builder.firebaseInstallationId = this.firebaseInstallationId;
        builder.firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        builder.appQualitySessionId = this.appQualitySessionId;
        builder.buildVersion = this.buildVersion;
        builder.displayVersion = this.displayVersion;
        builder.session = this.session;
        builder.ndkPayload = this.ndkPayload;
        builder.appExitInfo = this.appExitInfo;
        builder.setBits = 1;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns early before any field is read; the instanceof test returns false for
        // null and for objects outside CrashReportBase.
        if (o == this) {
            return true;
        } else if (!(o instanceof CrashReportBase)) {
            return false;
        } else {
            CrashlyticsSessionReport that = (CrashlyticsSessionReport) o;
            // Fields are compared in declaration order, and the chain stops at the first mismatch.
            // The three nullable strings count two nulls as equal, and a null against a value as
            // unequal.
            if (this.sdkVersion.equals(that.sdkVersion)
                    && this.gmpAppId.equals(that.gmpAppId)
                    && this.platform == that.platform
                    && this.installationUuid.equals(that.installationUuid)
                    && (this.firebaseInstallationId == null ? that.firebaseInstallationId == null : this.firebaseInstallationId
                    .equals(that.firebaseInstallationId))
                    && (this.firebaseAuthenticationToken == null
                    ? that.firebaseAuthenticationToken == null
                    : this.firebaseAuthenticationToken.equals(that.firebaseAuthenticationToken))
                    && (this.appQualitySessionId == null ? that.appQualitySessionId == null : this.appQualitySessionId
                    .equals(that.appQualitySessionId))
                    && this.buildVersion.equals(that.buildVersion)
                    && this.displayVersion.equals(that.displayVersion)) {
                // The three nested objects follow the same null-safe rule; any mismatch falls
                // through to the final return false.
                ReportSession thisSession = this.session;
                ReportSession thatSession = that.session;
                if ((thisSession == null ? thatSession == null : thisSession.equals(thatSession))) {
                    ReportNdkPayload thisNdkPayload = this.ndkPayload;
                    ReportNdkPayload thatNdkPayload = that.ndkPayload;
                    if ((thisNdkPayload == null ? thatNdkPayload == null : thisNdkPayload.equals(thatNdkPayload))) {
                        ReportAppExitInfo thisAppExitInfo = this.appExitInfo;
                        ReportAppExitInfo thatAppExitInfo = that.appExitInfo;
                        return thisAppExitInfo ==
                                null ? thatAppExitInfo == null : thisAppExitInfo.equals(thatAppExitInfo);
                    }
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The seed 1000003 is XORed into the first hash. Each later field is folded in as (result
        // ^ fieldHash) * 1000003, and a null field contributes 0. For example, a null session
        // leaves result unchanged by the XOR before the multiply. int overflow simply wraps
        // around.
        int hash = 1000003;
        int result = (this.sdkVersion.hashCode() ^ hash) * hash;
        result = (result ^ this.gmpAppId.hashCode()) * hash;
        result = (result ^ this.platform) * hash;
        result = (result ^ this.installationUuid.hashCode()) * hash;
        String firebaseInstallationId = this.firebaseInstallationId;
        int firebaseInstallationIdResult = firebaseInstallationId == null ? 0 : firebaseInstallationId.hashCode();
        result = (firebaseInstallationIdResult ^ result) * hash;
        String firebaseAuthenticationToken = this.firebaseAuthenticationToken;
        int firebaseAuthenticationTokenResult = firebaseAuthenticationToken == null ? 0 : firebaseAuthenticationToken.hashCode();
        result = (firebaseAuthenticationTokenResult ^ result) * hash;
        String appQualitySessionId = this.appQualitySessionId;
        int appQualitySessionIdResult = appQualitySessionId == null ? 0 : appQualitySessionId.hashCode();
        result = (result ^ appQualitySessionIdResult) * hash;
        result = (result ^ this.buildVersion.hashCode()) * hash;
        result = (result ^ this.displayVersion.hashCode()) * hash;
        ReportSession session = this.session;
        result = (session == null ? 0 : session.hashCode()) ^ result;
        result *= hash;
        ReportNdkPayload ndkPayload = this.ndkPayload;
        result = result ^ (ndkPayload == null ? 0 : ndkPayload.hashCode());
        result *= hash;
        ReportAppExitInfo appExitInfo = this.appExitInfo;
        // The last field, appExitInfo, is XORed in without a trailing multiply.
        return (appExitInfo == null ? 0 : appExitInfo.hashCode()) ^ result;
    }

    @Override
    public final String toString() {
        // Nested objects print through their own toString, and null fields print as the text null.
        return "CrashlyticsReport{sdkVersion=" + this.sdkVersion + "" +
                this.gmpAppId + ", platform=" + this.platform +
                ", installationUuid=" + this.installationUuid +
                ", firebaseInstallationId=" + this.firebaseInstallationId +
                ", firebaseAuthenticationToken=" + this.firebaseAuthenticationToken +
                ", appQualitySessionId=" + this.appQualitySessionId +
                ", buildVersion=" + this.buildVersion +
                ", displayVersion=" + this.displayVersion +
                ", session=" + this.session +
                ", ndkPayload=" + this.ndkPayload +
                ", appExitInfo=" + this.appExitInfo +
                "}";
    }
}
