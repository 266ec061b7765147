/*
 * Immutable value holding a token string with its expiration and creation timestamps. It is
 * compared, hashed and printed by all three fields.
 */
package unnamed;

public final class InstallationTokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final long tokenCreationTimestamp;

    public InstallationTokenResult(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof InstallationTokenResult) {
            InstallationTokenResult other = (InstallationTokenResult) object;
            // A null token throws NullPointerException here and in hashCode.
            if (this.token.equals(other.token) && this.tokenExpirationTimestamp == other.tokenExpirationTimestamp
                    && this.tokenCreationTimestamp == other.tokenCreationTimestamp) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long l;
        int n = this.token.hashCode();
        // Each long is folded to an int by XORing its high 32 bits into its low ones.
        int n2 = (int) (this.tokenExpirationTimestamp ^ this.tokenExpirationTimestamp >>> 32);
        // 0xF4243 is 1000003, so the result is ((tokenHash ^ 1000003) * 1000003 ^ expirationFold)
        // * 1000003 ^ creationFold. Int overflow simply wraps.
        return (n2 ^ (n ^ 0xF4243) * 1000003) * 1000003
                ^ (int) (this.tokenCreationTimestamp ^ (l = this.tokenCreationTimestamp) >>> 32);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("InstallationTokenResult{token=");
        stringBuilder.append(this.token);
        stringBuilder.append(", tokenExpirationTimestamp=");
        stringBuilder.append(this.tokenExpirationTimestamp);
        stringBuilder.append(", tokenCreationTimestamp=");
        // The creation timestamp and the closing brace are handed to the helper, and the helper's
        // result is the returned string.
        return StringBuilderHelper.appendWithSuffix(this.tokenCreationTimestamp, "}", stringBuilder);
    }
}
