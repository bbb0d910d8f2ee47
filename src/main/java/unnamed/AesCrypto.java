/*
 * Encrypts and decrypts strings with a symmetric cipher whose key is passed around as a hex
 * string. encrypt returns the hex ciphertext, then SEPARATOR, then the hex IV the cipher chose;
 * decrypt splits that string apart and starts the cipher again with the same IV. generateKey
 * returns a new key in the same hex form, so its output can be used as the key for either method.
 * encryptOrEmpty always uses the built-in KEY and turns any failure into a logged error and an
 * empty string.
 */
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {
    /**
     * KeyGenerator.init reads this as a size in bits, so 256 gives a 32-byte key, which is 64
     * characters once generateKey hex-encodes it.
     */
    private static final int KEY_SIZE = 256;

    public static final String KEY = StringDecoder.decode("");
    private static final String TRANSFORMATION = StringDecoder.decode("");
    private static final String ALGORITHM = StringDecoder.decode("");
    private static final String SEPARATOR = StringDecoder.decode("");

    /**
     * Any exception, including one from a null text, is logged by message only and swallowed, so
     * callers must treat "" as a failure.
     */
    public static String encryptOrEmpty(String text) {
        try {
            return encrypt(KEY, text);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage());
            return "";
        }
    }

    public static String encrypt(String key, String text) throws Exception {
        // The key must be valid hex, and its decoded byte length must suit ALGORITHM, or the
        // cipher init below throws.
        byte[] keyBytes = HexCodec.fromHex(key);
        SecretKeySpec keyObj = new SecretKeySpec(keyBytes, ALGORITHM);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // No IV is passed in, so the cipher supplies its own and it is read back on the next line;
        // decrypt needs that same IV.
        cipher.init(Cipher.ENCRYPT_MODE, keyObj);
        String iv = HexCodec.toHex(cipher.getIV());

        // ciphertext and IV joined by SEPARATOR; decrypt() splits them again
        return HexCodec.toHex(cipher.doFinal(text.getBytes())) + SEPARATOR + iv;
    }

    public static String decrypt(String key, String body) throws Exception {
        // split treats SEPARATOR as a regular expression; parts[0] is the ciphertext hex and
        // parts[1] the IV hex, and a body with no separator throws at parts[1].
        String[] parts = body.split(SEPARATOR);
        byte[] bytes = HexCodec.fromHex(parts[0]);
        byte[] ivBytes = HexCodec.fromHex(parts[1]);

        byte[] keyBytes = HexCodec.fromHex(key);
        SecretKeySpec keyObj = new SecretKeySpec(keyBytes, ALGORITHM);

        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, keyObj, new IvParameterSpec(ivBytes));
        byte[] dec = cipher.doFinal(bytes);

        // Like text.getBytes() in encrypt, this uses the platform default charset, so text comes
        // back unchanged when both run under the same default.
        return new String(dec);
    }

    public static String generateKey() throws NoSuchAlgorithmException {
        KeyGenerator generator = KeyGenerator.getInstance(ALGORITHM);
        generator.init(KEY_SIZE);
        return HexCodec.toHex(generator.generateKey().getEncoded());
    }
}
