/*
 * Attaches a suppressed exception with Throwable.addSuppressed when the SDK level is KitKat or
 * newer, or when that level cannot be read. Otherwise it defers to the parent's addSuppressed.
 * SdkVersion reads the level once, through reflection.
 */
package app.error.suppression

import android.os.Build
import app.error.ThrowableSupport

open class SuppressingThrowableStrategy : ThrowableSupport() {

    object SdkVersion {
        // SDK level read through reflection; null when it cannot be read or is not positive
        val sdkInt: Int? = run {
            try {
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                val sdkIntFieldValue = buildVersionClass.getField("SDK_INT").get(null)

                return@run sdkIntFieldValue as? Int
            } catch (e: Throwable) {
                return@run null
            }
        }.takeIf { it != null && it > 0 }
    }

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // A null level counts as a modern platform, so an unreadable level still uses the built-in
        // call.
        if (SdkVersion.sdkInt == null || SdkVersion.sdkInt >= Build.VERSION_CODES.KITKAT) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
