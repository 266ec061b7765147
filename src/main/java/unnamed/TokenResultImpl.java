/*
 * Immutable value holding an installation token, its expiration timestamp and a response code,
 * with value-based equality, hashing and a readable string form.
 */
package unnamed;

import com.google.firebase.installations.remote.TokenResult;

public final class TokenResultImpl {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final TokenResult.ResponseCode responseCode;

    public TokenResultImpl(String token, long tokenExpirationTimestamp, TokenResult.ResponseCode responseCode) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResultImpl) {
            TokenResultImpl other = (TokenResultImpl) obj;
            String str = other.token;
            String str2 = this.token;
            // Tokens and response codes compare null-safely, so two instances with null tokens and
            // equal other fields are equal.
            if ((str2 == null ? str == null : str2.equals(str)) && this.tokenExpirationTimestamp == other.tokenExpirationTimestamp) {
                TokenResult.ResponseCode otherResponseCode = other.responseCode;
                TokenResult.ResponseCode ownResponseCode = this.responseCode;
                return ownResponseCode == null ? otherResponseCode == null : ownResponseCode.equals(otherResponseCode);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.token;
        int hashCode = str == null ? 0 : str.hashCode();
        long j = this.tokenExpirationTimestamp;
        // Each field's hash is XORed in and multiplied by 1000003; the long timestamp is folded to
        // 32 bits by XORing its halves, e.g. 2^32 + 5 folds to 4.
        int i = (((hashCode ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003;
        TokenResult.ResponseCode ownResponseCode = this.responseCode;
        // A null response code contributes 0, matching how equals treats null.
        return i ^ (ownResponseCode != null ? ownResponseCode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", responseCode=" + this.responseCode + "}";
    }
}
