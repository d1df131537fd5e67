/*
 * Converts strings to and from Base64 text using AES in CBC mode with PKCS7 padding, with a fixed
 * key and IV. Key and IV bytes come from toByteArray and must each be 16 bytes for AES-128 and
 * CBC. encrypt and decrypt use the same cipher settings, so they round-trip. Each returns empty
 * text instead of throwing when a cipher error is caught. Two unrelated helpers follow: a
 * parallel-array lookup and an argument check.
 */
package app.security

import android.text.TextUtils
import android.util.Base64
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    private const val DEFAULT_KEY = "YOUR_AES_KEY_16B"
    private const val DEFAULT_IV = "qrscanncercccdvn"

    @JvmStatic
    fun decrypt(encryptedString: String): String {
        // Empty input returns "" before decoding. Malformed Base64 is not caught here, because
        // only GeneralSecurityException is handled below.
        if (TextUtils.isEmpty(encryptedString)) return ""

        var decoded = Base64.decode(encryptedString, Base64.DEFAULT)
        var decrypted: ByteArray? = if (decoded?.isNotEmpty() == true) {
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                val keySpec = SecretKeySpec(DEFAULT_KEY.toByteArray(), "AES")
                val ivSpec = IvParameterSpec(DEFAULT_IV.toByteArray())
                cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec)

                cipher.doFinal(decoded)
            } catch (e: GeneralSecurityException) {
                e.printStackTrace()
                null
            }
        } else {
            ByteArray(0)
        }

        if (decrypted == null) decrypted = ByteArray(0)

        // String(bytes) uses the same default charset as toByteArray in encrypt, which keeps round
        // trips lossless.
        return String(decrypted!!)
    }

    @JvmStatic
    fun encrypt(strToEncrypt: String): String {
        var bytes = try {
            strToEncrypt.toByteArray()
        } catch (e: Exception) {
            strToEncrypt.toByteArray()
        }
        // Empty input skips the cipher, so "" encrypts to "". A 3-byte input like "abc" pads to
        // one 16-byte block, which becomes 24 Base64 characters plus the newline that
        // Base64.DEFAULT appends.
        var encrypted: ByteArray? = if (bytes?.isNotEmpty() == true) {
            try {
                val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                val keySpec = SecretKeySpec(DEFAULT_KEY.toByteArray(), "AES")
                val ivSpec = IvParameterSpec(DEFAULT_IV.toByteArray())
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)

                cipher.doFinal(bytes)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            ByteArray(0)
        }

        if (encrypted == null) encrypted = ByteArray(0)

        return Base64.encodeToString(encrypted, Base64.DEFAULT)
    }

    @JvmStatic
    fun findPairedValue(target: String?, keys: Array<String?>?, values: Array<String?>?): String? {
        // Only indices below the shorter length are checked, and null arrays throw. A null target
        // matches a null key. The first match wins: with keys [a, a] and values [x, y], target a
        // returns x.
        val len = Math.min(keys!!.size, values!!.size)
        for (i in 0 until len) {
            if ((target == null && keys[i] == null) || (target != null && target == keys[i])) {
                return values[i]
            }
        }

        return null
    }

    @JvmStatic
    fun checkPositive(value: Int) {
        // 1 passes, while 0 and negative values throw IllegalArgumentException.
        require(value >= 1) { "Expected positive parallelism level, but got $value" }
    }
}
