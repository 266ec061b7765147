/*
 * Immutable value holding three identifiers, the first of which must not be null. Equality and
 * hashing cover all three fields, and both treat the two optional fields as null-aware. toString
 * lists every field by name.
 */
package unnamed;

public final class InstallIds {
    public final String crashlyticsInstallId;

    public final String firebaseInstallationId;

    public final String firebaseAuthToken;

    public InstallIds(String id, String instanceId, String authToken) {
        // A null first id ends construction: throwNull is called, and throw null raises a
        // NullPointerException even if throwNull returns.
        if (id != null) {
            this.crashlyticsInstallId = id;
            this.firebaseInstallationId = instanceId;
            this.firebaseAuthToken = authToken;
        } else {
            BoundsValidator.throwNull("Null crashlyticsInstallId");
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallIds) {
            InstallIds installIds = (InstallIds) obj;
            // The first id is compared directly because the constructor guarantees it is non-null;
            // the other two fields count as equal when both are null.
            if (!this.crashlyticsInstallId.equals(installIds.crashlyticsInstallId)) {
                return false;
            }
            String str = installIds.firebaseInstallationId;
            String str2 = this.firebaseInstallationId;
            if (str2 == null) {
                if (str != null) {
                    return false;
                }
            } else if (!str2.equals(str)) {
                return false;
            }
            String str3 = installIds.firebaseAuthToken;
            String str4 = this.firebaseAuthToken;
            if (str4 == null) {
                if (str3 != null) {
                    z = false;
                }
                return z;
            } else if (!str4.equals(str3)) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields by alternating multiply and XOR with 1000003, with each null field
        // contributing 0; with both optional fields null the result is (1000003 * (idHash ^
        // 1000003)) * 1000003.
        int hashCode = 1000003 * (this.crashlyticsInstallId.hashCode() ^ 1000003);
        String str = this.firebaseInstallationId;
        int i = 0;
        int hashCode2 = (hashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.firebaseAuthToken;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 ^ i;
    }

    @Override
    public final String toString() {
        StringBuilder g = new StringBuilder("InstallIds{crashlyticsInstallId=");
        g.append(this.crashlyticsInstallId);
        g.append(", firebaseInstallationId=");
        g.append(this.firebaseInstallationId);
        // The label reads firebaseAuthenticationToken, which differs from the field name.
        g.append(", firebaseAuthenticationToken=");
        // HashUtils.appendAll receives the builder, the token and the closing brace, and its
        // result is what toString returns.
        return HashUtils.appendAll(g, this.firebaseAuthToken, "}");
    }
}
