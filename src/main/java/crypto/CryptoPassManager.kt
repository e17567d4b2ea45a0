package crypto

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts passwords before they are sent: AES with a key made from the app's key and the
 * request's time (seconds), so the back end that knows both reads the password back.
 */
class CryptoPassManager(private val appKey: String) {

    /** [password] encrypted for a request sent at [time]; Base64 without line breaks. */
    fun encrypt(password: String, time: Long): String {
        val key = MessageDigest.getInstance("SHA-256").digest("$appKey:$time".toByteArray()).copyOf(KEY_BYTES)
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"))
        return Base64.encodeToString(cipher.doFinal(password.toByteArray()), Base64.NO_WRAP)
    }

    private companion object {
        const val KEY_BYTES = 16
    }
}
