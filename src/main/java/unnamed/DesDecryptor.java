package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesDecryptor {
    private static Key buildDesKey(String keyText) throws Exception {
        DESKeySpec spec = new DESKeySpec(Base64.decode(keyText, Base64.DEFAULT));
        SecretKeyFactory f = SecretKeyFactory.getInstance(StringDecoder.decode("Ays0"));
        return f.generateSecret(spec);
    }

    public static String decrypt(String m, String k) throws Exception {
        Cipher c = Cipher.getInstance(StringDecoder.decode("Ays0"));
        c.init(Cipher.DECRYPT_MODE, buildDesKey(k));
        byte[] ret = c.doFinal(Base64.decode(m, Base64.DEFAULT));
        return new String(ret, Charset.defaultCharset()).trim();
    }
}
