/*
 * Base64 of the token's bytes in the platform charset, on one line with no line breaks.
 */
package unnamed;

import android.util.Base64;

public class TokenEncoder {
    public static String encode(String token) {
        return Base64.encodeToString(token.getBytes(), Base64.NO_WRAP);
    }
}
