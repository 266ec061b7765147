/*
 * Decides whether a TokenEntry needs renewing and holds a pattern for token strings.
 */
package unnamed;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class TokenCache {
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenCache instance;

    public TokenCache(TokenStorage storage) {}

    public final boolean isExpired(TokenEntry token) {
        // Times are in seconds and a token counts as expired an hour early, so issuedAt 1000 with
        // expiresIn 3600 is expired once now passes 1000.
        return TextUtils.isEmpty(token.token) || token.issuedAt + token.expiresIn < (System.currentTimeMillis() / 1000) + 3600;
    }
}
