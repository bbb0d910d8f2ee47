/*
 * Converts between bytes and lower-case hex text, two digits per byte.
 */
package unnamed;

public class HexCodec {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Writes the high nibble, then the low one, each masked so negative bytes work: -1
            // gives "ff" and 26 gives "1a".
            builder.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
        }
        return builder.toString();
    }

    public static byte[] fromHex(String hex) {
        // An odd length drops the last digit, and a pair that isn't hex throws
        // NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
