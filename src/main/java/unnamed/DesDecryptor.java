/*
 * Decrypts a Base64-encoded ciphertext with a Base64-encoded key: buildDesKey turns the key text
 * into a Key through DESKeySpec and a SecretKeyFactory, and decrypt runs a Cipher in decrypt mode
 * over the decoded message, with both algorithm names taken from the same StringDecoder call.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesDecryptor {
    private static Key buildDesKey(String keyText) throws Exception {
        // DESKeySpec uses the first 8 bytes of the decoded key and throws InvalidKeyException when
        // fewer than 8 are given.
        DESKeySpec spec = new DESKeySpec(Base64.decode(keyText, Base64.DEFAULT));
        SecretKeyFactory factory = SecretKeyFactory.getInstance(StringDecoder.decode("Ays0"));
        return factory.generateSecret(spec);
    }

    public static String decrypt(String message, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(StringDecoder.decode("Ays0"));
        cipher.init(Cipher.DECRYPT_MODE, buildDesKey(key));
        byte[] decrypted = cipher.doFinal(Base64.decode(message, Base64.DEFAULT));
        // trim drops leading and trailing characters at or below U+0020, so zero bytes left at the
        // end of the plaintext are removed as well.
        return new String(decrypted, Charset.defaultCharset()).trim();
    }
}
