/*
 * Provides field-less ModuleUtils instances that pass byte arrays through and return a settings
 * value as an Int, plus helpers that build a DependencyModule from a declaration lambda and that
 * alternate the characters of two strings.
 */
package app.core

import com.google.android.gms.internal.measurement.tb
import modules.DependencyModule
import tasks.FlagRegistry
import tasks.TaskCallbacks
import transform.Transformer

class ModuleUtils : Transformer, TaskCallbacks {
    companion object {
        @JvmField
        val instance = ModuleUtils()
        @JvmField
        val sharedInstance = ModuleUtils()

        @JvmStatic
        fun buildModule(moduleDeclaration: DependencyModule.() -> Unit): DependencyModule =
            DependencyModule(false, false).apply(moduleDeclaration)

        @JvmStatic
        fun String.interleave(other: String): String {
            // The receiver may be at most one character longer than the other string
            val difference = length - other.length
            // Example: "abc".interleave("12") gives "a1b2c", "ab" with "12" gives "a1b2", and "a"
            // with "123" throws.
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val result = StringBuilder(other.length + length)
            for (i in indices) {
                result.append(this[i])
                // When the receiver is one character longer, its last character has no partner and
                // is appended alone.
                if (other.length > i) {
                    result.append(other[i])
                }
            }
            return result.toString()
        }
    }

    override fun settings(): Any? {
        val flags = FlagRegistry.flags
        return tb.d.zza().zzb().toInt()
    }

    /**
     * null passes through; a value that is not a ByteArray throws ClassCastException.
     */
    override fun apply(o: Any?): ByteArray? {
        return o as ByteArray?
    }
}
