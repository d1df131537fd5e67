package app.security

import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.util.Base64
import app.measurement.ConfigHolder
import app.measurement.ResourcePackageResolver
import app.measurement.TaskCallbacks
import app.reflect.KClassRef
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.measurement.pa
import kotlinx.coroutines.internal.r_2
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils : TaskCallbacks {
    private const val DEFAULT_KEY = "YOUR_AES_KEY_16B"
    private const val DEFAULT_IV = "qrscanncercccdvn"

    @JvmStatic
    fun decrypt(encryptedString: String): String {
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

        return String(decrypted!!)
    }

    @JvmStatic
    fun encrypt(strToEncrypt: String): String {
        var bytes = try {
            strToEncrypt.toByteArray()
        } catch (e: Exception) {
            strToEncrypt.toByteArray()
        }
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
    fun getGoogleAppId(context: Context?, gmsAppId: String?): String? {
        Preconditions.checkNotNull(context)

        val resources = context!!.resources
        var resourcePackageName: String?
        if (TextUtils.isEmpty(gmsAppId)) {
            resourcePackageName = ResourcePackageResolver.resolvePackageName(context)
        } else {
            resourcePackageName = gmsAppId
        }

        val resourceId = resources.getIdentifier("google_app_id", "string", resourcePackageName)
        if (resourceId != 0) {
            try {
                return resources.getString(resourceId)
            } catch (ignored: Resources.NotFoundException) {
            }
        }

        return null
    }

    @JvmStatic
    fun findPairedValue(target: String?, keys: Array<String?>?, values: Array<String?>?): String? {
        val len = Math.min(keys!!.size, values!!.size)
        for (i in 0 until len) {
            if ((target == null && keys[i] == null) || (target != null && target == keys[i])) {
                return values[i]
            }
        }

        return null
    }

    @JvmField
    val NULL_MARKER = r_2("NULL")

    @JvmStatic
    fun checkPositive(value: Int) {
        require(value >= 1) { "Expected positive parallelism level, but got $value" }
    }

    @JvmStatic
    fun <T> toPrimitiveWrapperClass(kClass: KClassRef<T?>): Class<T?> {
        val jClass = (kClass as ClassBasedDeclarationContainer).jClass as Class<T?>
        return if (jClass!!.isPrimitive) {
            when (jClass.getName()) {
                "boolean" -> java.lang.Boolean::class.java as Class<T?>
                "byte" -> java.lang.Byte::class.java as Class<T?>
                "short" -> java.lang.Short::class.java as Class<T?>
                "int" -> java.lang.Integer::class.java as Class<T?>
                "long" -> java.lang.Long::class.java as Class<T?>
                "float" -> java.lang.Float::class.java as Class<T?>
                "double" -> java.lang.Double::class.java as Class<T?>
                "char" -> java.lang.Character::class.java as Class<T?>
                "void" -> java.lang.Void::class.java as Class<T?>
                else -> jClass
            }
        } else {
            jClass
        }
    }

    @JvmStatic
    fun <T> toJavaClass(kClass: KClassRef<T?>): Class<T?> {
        return (kClass as ClassBasedDeclarationContainer).jClass as Class<T?>
    }

    override val configValue: Any?
        get() {
            val configHolder = ConfigHolder.configList
            val settings = pa.d
            return settings.zza().zzl()
        }
}
