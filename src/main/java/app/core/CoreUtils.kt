/*
 * Collects unrelated static helpers in a companion object: reading bounded numeric system
 * properties through a Long parser that counts downward, blending ARGB colours through the sRGB
 * transfer curves, ASCII-only case conversion and comparison, bulk set removal, view model lookup
 * and dispatch of named object functions for an interpreter. The class has no fields, and its
 * interface overrides only forward to other code. getSystemIntProperty delegates to
 * getSystemLongProperty, which relies on parseSystemLong. blendArgbColors sends every colour
 * channel through srgbToLinear and back through linearToSrgb, so those two must stay inverse of
 * each other.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_PROPERTY_TYPE"
)

package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.savedstate.SavedStateRegistryOwner
import assetpacks.AssetPacks
import builders.CollectionBuilder
import com.google.android.gms.internal.ads.dc0
import com.google.android.gms.internal.ads.fq2
import com.google.android.gms.internal.ads.fu0
import com.google.android.gms.internal.ads.gy
import com.google.android.gms.internal.ads.ry
import com.google.android.gms.internal.ads.t61
import com.google.android.gms.internal.ads.uy1
import com.google.android.gms.internal.ads.vf
import com.google.android.gms.internal.ads.wf
import com.google.android.gms.internal.ads.wy1
import com.google.android.gms.internal.ads.xy1
import com.google.android.gms.internal.ads.zg
import com.google.android.gms.internal.ads.zj0
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.k_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.tb
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.Symbol
import listeners.FailureListener
import tasks.FlagRegistry
import tasks.TaskCallbacks
import app.viewmodel.StoreProvider
import app.viewmodel.ViewModelParameters
import app.viewmodel2.SavedStateViewModelFactory
import app.viewmodel2.ViewModelFactory
import kotlin.math.pow

open class CoreUtils() : wf, wy1, fu0, fq2, TaskCallbacks, FailureListener {

    /**
     * The argument is ignored; instanceFromInt is built through this constructor and ends up the
     * same as one made with the no-argument form.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(marker: Int) : this()

    /**
     * The exception is inserted through %s, so its toString() text (class name and message)
     * appears in the logged line; the trailing empty array passes no further arguments.
     */
    override fun onFailure(e: Exception) {
        val logger = AssetPacks.logger
        logger.log(5, String.format("Could not sync active asset packs. %s", e), arrayOfNulls<Any>(0))
    }

    override fun settings(): Any? {
        val flags = FlagRegistry.flags
        return tb.d.zza().zzd()
    }

    override fun a(xy: xy1, sequence: CharSequence): Iterator<Any?> {
        return uy1(xy, sequence)
    }

    /**
     * The argument must be an ry; anything else, including null, fails the cast with an exception
     * before zzb is reached.
     */
    override fun zza_4(o: Any?) {
        (o as ry).zzb()
    }

    /**
     * A new single-element array and a new zg are created on every call, so callers never share
     * the returned array.
     */
    override fun zza(): Array<vf> {
        return arrayOf<vf>(zg())
    }

    companion object {
        /**
         * instance, sharedInstance, instanceFromInt, defaultInstance and commonInstance are each a
         * separately constructed CoreUtils; the class has no fields, so they differ only in
         * identity.
         */
        @JvmField
        val instance = CoreUtils()
        @JvmField
        val sharedT61 = t61(0)
        @JvmField
        val sharedGy = gy(2)
        @JvmField
        val sharedInstance = CoreUtils()
        /**
         * Each Symbol below is a distinct object carrying its own name, so markers with different
         * names are never the same reference.
         */
        @JvmField
        val EMPTY = Symbol("EMPTY")
        @JvmField
        val OFFER_SUCCESS = Symbol("OFFER_SUCCESS")
        @JvmField
        val OFFER_FAILED = Symbol("OFFER_FAILED")
        @JvmField
        val POLL_FAILED = Symbol("POLL_FAILED")
        @JvmField
        val ENQUEUE_FAILED = Symbol("ENQUEUE_FAILED")
        @JvmField
        val ON_CLOSE_HANDLER_INVOKED = Symbol("ON_CLOSE_HANDLER_INVOKED")
        @JvmField
        val instanceFromInt = CoreUtils(0)
        @JvmField
        val defaultInstance = CoreUtils()
        @JvmField
        val commonInstance = CoreUtils()

        @JvmStatic
        fun markReadOnly(builder: CollectionBuilder): CollectionBuilder {
            val backing = builder.backing
            // checkIsMutable runs before the flag is set, so a builder it rejects is never marked;
            // the same builder object is returned for chaining.
            backing.checkIsMutable()
            backing.isReadOnly = true
            return builder
        }

        @JvmStatic
        fun getViewModel(source: dc0, owner: () -> StoreProvider, clazz: kotlin.jvm.internal.d_2): ViewModel {
            val scope = (source.c as zj0).c()
            // The owner lambda is called exactly once, and both the store and the saved-state
            // registry owner come from that one StoreProvider, so they always belong together.
            val provider = owner()
            val viewModelStore: ViewModelStore = provider.viewModelStore
            val stateRegistryOwner: SavedStateRegistryOwner? = provider.stateRegistryOwner
            val parameters = ViewModelParameters(clazz, null, viewModelStore, stateRegistryOwner)
            // The saved-state factory is picked only when the parameters carry a non-null owner;
            // otherwise the plain factory gets the same scope and parameters.
            val factory: ViewModelProvider.Factory =
                if (parameters.owner != null) SavedStateViewModelFactory(scope, parameters)
                else ViewModelFactory(scope, parameters)
            val store: ViewModelStore = parameters.viewModelStore
            // ViewModelProvider.get returns the instance already held in the store for this class,
            // or has the factory create one and keeps it there, so repeated calls with the same
            // owner yield the same view model.
            return ViewModelProvider(store, factory).get(parameters.clazz.java)
        }

        @JvmStatic
        fun getSystemLongProperty(default: Long, min: Long, max: Long, name: String): Long {
            kotlinx.coroutines.internal.s_2.a
            // A SecurityException from a restrictive security manager is treated like an absent
            // property, which leads to the default.
            val property = try {
                System.getProperty(name)
            } catch (e: SecurityException) {
                null
            }
            // An absent property returns the default without the range check, so default need not
            // lie in min..max; a present but unparsable value throws IllegalStateException through
            // error(). Example: "5" with range 1..10 returns 5, while "0" or "abc" throws.
            val value = property?.let {
                parseSystemLong(it) ?: error("System property '$name' has unrecognized value '$it'")
            } ?: return default
            if (value !in min..max) error("System property '$name' should be in range $min..$max, but is '$value'")
            return value
        }

        /**
         * Parses a base-10 Long without throwing, returning null for empty input, a lone sign, a
         * non-digit or overflow; Character.digit also accepts non-ASCII Unicode decimal digits.
         */
        private fun parseSystemLong(s: String): Long? {
            if (10 !in 2..36) throw IllegalArgumentException("radix 10 was not in valid range ${2..36}")
            var start: Int
            val isNegative: Boolean
            val limit: Long

            val len = s.length
            if (len == 0) return null
            val firstChar = s[0]
            if (firstChar < '0') { // Possible leading "+" or "-"
                if (len == 1) return null
                start = 1
                // Any other character below '0', such as a space or '.', reaches the else branch
                // and yields null.
                when (firstChar) {
                    '-' -> {
                        isNegative = true
                        // Negative input may reach Long.MIN_VALUE, one step beyond the
                        // -Long.MAX_VALUE bound used for positive input.
                        limit = Long.MIN_VALUE
                    }
                    '+' -> {
                        isNegative = false
                        limit = -Long.MAX_VALUE
                    }
                    else -> return null
                }
            } else {
                start = 0
                isNegative = false
                limit = -Long.MAX_VALUE
            }
            // Integer division truncates toward zero, so for positive input limitBeforeMul is
            // -922337203685477580; a result below it would overflow when multiplied by 10.
            val limitBeforeMul = limit / 10
            var result = 0L

            // The value is accumulated as a negative number so that Long.MIN_VALUE fits
            for (idx in start until len) {
                val digit = Character.digit(s[idx], 10)
                if (digit < 0) return null
                if (result < limitBeforeMul) return null
                result *= 10

                // Ensures that subtracting the digit stays at or above limit. Example:
                // "9223372036854775808" reaches -9223372036854775800 after the multiply, which is
                // below limit + 8 = -9223372036854775799, so null is returned.
                if (result < limit + digit) return null
                result -= digit
            }

            // Negation happens only for non-negative input, where result is at least
            // -Long.MAX_VALUE, so it cannot overflow.
            return if (isNegative) result else -result
        }

        @JvmStatic
        fun removeAllImpl(set: MutableSet<Any?>, collection: Collection<Any?>): Boolean {
            // A CountedCollection argument is replaced by its elementSet() before anything is
            // removed.
            val collection1 = if (collection is CountedCollection<*>) collection.elementSet() else collection
            // When the argument is a Set larger than the target, the target is scanned and each
            // element is tested against the argument, so the work follows the smaller set.
            // Otherwise each argument element is removed in turn, and the non-short-circuit or
            // keeps calling remove after the first success. Example: target {1, 2} and argument
            // [3, 1] give false, then true, so the result is true.
            return when {
                collection1 is Set && collection1.size > set.size -> set.removeAll { elem -> elem in collection1 }
                else -> collection1.fold(false) { b, o -> b or set.remove(o) }
            }
        }

        @JvmStatic
        fun getSystemIntProperty(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int {
            // The range check runs on Long values built from Int arguments, so a value that passes
            // fits in Int and toInt() never truncates; min defaults to 1, so zero or negative
            // values throw unless min is lowered.
            return getSystemLongProperty(default.toLong(), min.toLong(), max.toLong(), name).toInt()
        }

        @JvmStatic
        fun srgbToLinear(f: Float): Float {
            // Applies the standard sRGB decoding curve to a channel in 0..1: a linear segment up
            // to 0.04045 and a 2.4 power above it. Example: 0.5 gives (0.555 / 1.055)^2.4 ≈ 0.214.
            return if (f <= 0.04045f) f / 12.92f else ((f + 0.055f) / 1.055f).pow(2.4f)
        }

        @JvmStatic
        fun linearToSrgb(f: Float): Float {
            // Inverse of srgbToLinear; the exponent 0.41666... is 1/2.4 at float precision.
            // Example: 0.214 maps back to about 0.5.
            return if (f <= 0.0031308f) f * 12.92f else ((1.055f * f.toDouble().pow(0.4166666567325592)) - 0.055f).toFloat()
        }

        @JvmStatic
        fun blendArgbColors(f: Float, color1: Int, color2: Int): Int {
            // Equal colours return at once, so a colour blended with itself comes back exactly,
            // without passing through the conversions.
            if (color1 == color2) return color1
            // Each channel is taken from its byte of the packed ARGB int and scaled to 0..1; alpha
            // stays as it is, while red, green and blue are decoded to linear. Example: 0x80FF0000
            // gives alpha 128/255 ≈ 0.502 and red 1.0.
            val alpha0 = ((color1 shr 24) and 255) / 255.0f
            val red0 = srgbToLinear(((color1 shr 16) and 255) / 255.0f)
            val green0 = srgbToLinear(((color1 shr 8) and 255) / 255.0f)
            val blue0 = srgbToLinear((color1 and 255) / 255.0f)
            val red1 = srgbToLinear(((color2 shr 16) and 255) / 255.0f)
            val green1 = srgbToLinear(((color2 shr 8) and 255) / 255.0f)
            val blue1 = srgbToLinear((color2 and 255) / 255.0f)

            // Interpolate alpha directly and the colour channels in linear space
            val alpha = androidx.appcompat.graphics.drawable.a.c(((color2 shr 24) and 255) / 255.0f, alpha0, f, alpha0)
            val red = androidx.appcompat.graphics.drawable.a.c(red1, red0, f, red0)
            val green = androidx.appcompat.graphics.drawable.a.c(green1, green0, f, green0)
            val blue = androidx.appcompat.graphics.drawable.a.c(blue1, blue0, f, blue0)
            // Channels are re-encoded to sRGB, scaled to 0..255, rounded and shifted back into
            // their bytes; no clamping happens here, so each channel must come back within 0..1
            // for the bytes not to overlap.
            val toColor = (Math.round(alpha * 255.0f) shl 24) or
                (Math.round(linearToSrgb(red) * 255.0f) shl 16) or
                (Math.round(linearToSrgb(green) * 255.0f) shl 8) or
                Math.round(linearToSrgb(blue) * 255.0f)
            return toColor
        }

        @JvmStatic
        fun unwrapResult(o: Any?): Any? {
            // A CompletedExceptionally value becomes a failure wrapping its cause; any other
            // value, including null, is returned unchanged.
            return when (o) {
                is CompletedExceptionally -> Results.wrapFailure(o.cause)
                else -> o
            }
        }

        @JvmStatic
        fun Int.toOneBased(): Int {
            // Maps 0..6 to 1..7; every other value, negative or above 6, maps to 0. Example: 3
            // gives 4, 7 gives 0.
            return when (this) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                else -> 0
            }
        }

        @JvmStatic
        fun k_2.callObjectFunction(functionName: s_2, interpreter: f4_2, args: ArrayList<o_2>): o_2 {
            val name = functionName.c
            // The receiver's own entries are tried first: when a(name) holds, the value from
            // c(name) is run through d with the interpreter and arguments only if it is an i_2,
            // and any other value throws.
            if (a(name)) {
                val maybeF = c(name)
                return when (maybeF) {
                    is i_2 -> {
                        maybeF.d(interpreter, args)
                    }
                    else -> throw IllegalArgumentException(String.format("%s is not a function", name))
                }
            }
            // With no own entry, hasOwnProperty is the only name handled; every other name throws
            // IllegalArgumentException.
            return when ("hasOwnProperty") {
                name -> {
                    d5_2.h(args, 1, "hasOwnProperty")
                    // The first argument is evaluated by the interpreter and its zzi() value
                    // tested with a; the answer is o_2.l0 when that holds and o_2.m0 otherwise.
                    val arg = interpreter.b(args[0])
                    if (a(arg.zzi())) o_2.l0 else o_2.m0
                }
                else -> throw IllegalArgumentException(String.format("Object has no function %s", name))
            }
        }

        @JvmStatic
        fun isNotContinuationByte(b: Byte): Boolean {
            // Byte is guaranteed to be [-128..127].
            return b > -65
        }

        @JvmStatic
        fun String.toAsciiUpperCase(): String {
            val len = length
            // Only ASCII a..z change; other characters, including non-ASCII letters such as 'é',
            // pass through, and with nothing to change the receiver itself is returned.
            for (i in 0 until len) {
                // The string is copied only once the first lowercase letter is found
                if (this[i] in 'a'..'z') {
                    val chars = toCharArray()
                    // Conversion starts at i because the earlier characters were already seen to
                    // hold no lowercase letter.
                    for (j in i until len) {
                        val c = chars[j]
                        if (c in 'a'..'z') {
                            // xor 0x20 clears that bit for a lowercase ASCII letter, e.g. 'a'
                            // (0x61) becomes 'A' (0x41).
                            chars[j] = (c.code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return this
        }

        @JvmStatic
        fun String.toAsciiLowerCase(): String {
            val len = length
            // Same scan as toAsciiUpperCase with the ranges swapped; only A..Z change, and the
            // receiver is returned when none occur.
            for (i in 0 until len) {
                // The string is copied only once the first uppercase letter is found
                if (this[i] in 'A'..'Z') {
                    val chars = toCharArray()
                    for (j in i until len) {
                        val c = chars[j]
                        if (c in 'A'..'Z') {
                            // xor 0x20 sets that bit here, e.g. 'Q' (0x51) becomes 'q' (0x71).
                            chars[j] = (c.code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return this
        }

        @JvmStatic
        fun String.equalsIgnoreCaseAscii(other: CharSequence): Boolean {
            val first = this
            val second = other
            // The same reference is equal at once, and different lengths can never match, so both
            // cases are settled before the loop.
            if (first === second)
                return true
            if (first.length != second.length)
                return false

            for (i in first.indices) {
                val char1 = first[i]
                val char2 = second[i]
                if (char1 != char2) {
                    // Differing characters must be the same ASCII letter apart from case
                    val lc1 = ((char1.code or 0x20) - 97).toChar()
                    // Only the first character is range-checked, because the second must fold to
                    // that same value to pass.
                    if (lc1 >= '\u001a' || lc1 != ((char2.code or 0x20) - 97).toChar())
                        return false
                }
            }
            return true
        }
    }
}
