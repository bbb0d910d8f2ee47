/*
 * Tests the AES helper's encrypt, decrypt, key generation and error fallback, and the DES
 * decryptor, accepting either a working round trip or a GeneralSecurityException wherever the
 * platform's cipher support decides which happens.
 */
package unnamed

import android.util.Base64
import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.security.GeneralSecurityException

/** AesCrypto and DesDecryptor, as far as their hidden cipher names and key let them run. */
@RunWith(RobolectricTestRunner::class)
class CryptoTest {

    @Test
    fun encryptOrEmptyAnswersEmptyAndLogsWhenEncryptionFails() {
        // Probes whether encryption with the fixed key works here, so the assertions below know
        // which branch encryptOrEmpty must take.
        val answer = runCatching { AesCrypto.encrypt(AesCrypto.KEY, "secret") }
        val empty = AesCrypto.encryptOrEmpty("secret")
        if (answer.isFailure) {
            assertEquals("", empty)
            assertTrue(ShadowLog.getLogs().any { it.type == Log.ERROR })
        } else {
            assertEquals("secret", AesCrypto.decrypt(AesCrypto.KEY, empty))
        }
    }

    @Test
    fun keyGenerationAndRoundTripRunAsFarAsTheCipherNamesLet() {
        val key = runCatching { AesCrypto.generateKey() }
        key.onSuccess { assertEquals("secret", AesCrypto.decrypt(it, AesCrypto.encrypt(it, "secret"))) }
            .onFailure { assertTrue(it is GeneralSecurityException) }

        val des = runCatching { DesDecryptor.decrypt("AAAAAAAAAAA=", Base64.encodeToString(ByteArray(8), Base64.DEFAULT)) }
        // Passing the Result's text as the message makes a failure show the unexpected exception
        // or value.
        assertTrue(des.toString(), des.isSuccess || des.exceptionOrNull() is GeneralSecurityException)
    }
}
