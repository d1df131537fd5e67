/*
 * Gathers coroutine-side helpers in a companion object: reporting failures of undelivered-element
 * callbacks, routing coroutine exceptions to a context handler or the global one, array and
 * string-building utilities, and a wrapper choice for f6_2 values. The class has no fields; apply
 * passes byte arrays through by cast, and the callbacks forward to other code.
 * handleCoroutineException reaches handleCoroutineExceptionImpl unless a handler found in the
 * context completes normally.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_PARAMETER_TYPE",
    "EXPOSED_RECEIVER_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE"
)

package app.core

import com.google.android.gms.internal.ads.bq1
import com.google.android.gms.internal.ads.dj0
import com.google.android.gms.internal.ads.ft1
import com.google.android.gms.internal.ads.fu0
import com.google.android.gms.internal.ads.gs0
import com.google.android.gms.internal.ads.lw0
import com.google.android.gms.internal.ads.wk0
import com.google.android.gms.internal.ads.ym0
import com.google.android.gms.internal.measurement.f6_2
import com.google.android.gms.internal.measurement.g6_2
import com.google.android.gms.internal.measurement.h6_2
import com.google.android.gms.internal.measurement.tb
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.handleCoroutineExceptionImpl
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.internal.UndeliveredElementException
import tasks.FlagRegistry
import tasks.TaskCallbacks
import transform.Transformer
import java.io.IOException
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

open class CoroutineUtils : Transformer, fu0, TaskCallbacks {
    override fun settings(): Any? {
        val flags = FlagRegistry.flags
        return tb.d.zza().zzc()
    }

    override fun apply(o: Any?): ByteArray? {
        // null passes through as null; any other value that is not a ByteArray fails the cast with
        // ClassCastException.
        return o as ByteArray?
    }

    override fun zza_4(o: Any?) {
        (o as gs0).v(bq1.d(11, null, null))
    }

    companion object {
        /**
         * instance, sharedInstance and defaultInstance are separate objects of the same field-less
         * class.
         */
        @JvmField
        val instance = CoroutineUtils()
        @JvmField
        val sharedDj0 = dj0(1)
        @JvmField
        val sharedInstance = CoroutineUtils()
        @JvmField
        val sizedBuffer = wk0(1)
        @JvmField
        val filterChain = lw0(3)
        @JvmField
        val lazyHolder = ft1()
        /**
         * A shared zero-length array; with no elements, nothing in it can be changed by callers.
         */
        @JvmField
        val emptyBytes: ByteArray = ByteArray(0)
        @JvmField
        val defaultInstance = CoroutineUtils()
        @JvmField
        val RESUME_TOKEN = Symbol("RESUME_TOKEN")

        /**
         * Runs the callback on the element and returns the accumulated exception: unchanged on
         * success (null stays null), a new UndeliveredElementException wrapping the failure when
         * none exists yet, or the existing one after handing it and the failure to ym0.a.
         */
        @JvmStatic
        fun ((Any?) -> Any?).callUndeliveredElement(args: Any?, context: UndeliveredElementException?): UndeliveredElementException? =
            try {
                invoke(args)
                context
            } catch (ex: Throwable) {
                // try to preserve the original exception if it is here
                if (context == null || context.cause === ex) {
                    UndeliveredElementException(androidx.camera.view.j_2.b("Exception in undelivered element handler for ", args), ex)
                }
                // otherwise just report and continue
                else {
                    ym0.a(context, ex)
                    context
                }
            }

        @JvmStatic
        fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
            try {
                // Invoke an exception handler from the context if present
                context[CoroutineExceptionHandler]?.let {
                    // This return skips the global fallback only when the context handler finishes
                    // normally.
                    it.handleException(context, exception)
                    return
                }
            } catch (t: Throwable) {
                var newException = exception
                // If the handler rethrew the very exception it was given, that exception goes on
                // alone; otherwise the handler's own failure is wrapped in a RuntimeException,
                // with the original attached through ym0.a.
                if (exception !== t) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
                    ym0.a(wrapped, exception)
                    newException = wrapped
                }
                handleCoroutineExceptionImpl(context, newException)
                return
            }
            // If a handler is not present in the context, fallback to the global handler
            handleCoroutineExceptionImpl(context, exception)
        }

        @JvmStatic
        fun Array<Any?>.fillNulls(from: Int, to: Int) {
            // from is inclusive and to exclusive; from >= to does nothing, and indices outside the
            // array throw ArrayIndexOutOfBoundsException.
            for (i in from until to) {
                this[i] = null
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun StringBuilder.appendTransformed(element: Any?, transform: ((Any?) -> CharSequence)?) {
            // A transform takes priority over the element's type; null and CharSequence values are
            // appended directly, which writes "null" for null, and a Char is appended as a
            // character rather than its code, while anything else falls through to toString().
            when {
                transform != null -> {
                    append(transform(element))
                    return
                }
                element == null || element is CharSequence -> {
                    append(element as CharSequence?)
                    return
                }
                element is Char -> {
                    append(element)
                    return
                }
                else -> {}
            }
            append(element.toString())
        }

        @JvmStatic
        fun createArray(capacity: Int): Array<Any?> {
            // Negative capacity throws IllegalArgumentException; zero yields an empty array.
            require(capacity >= 0) { "capacity must be non-negative." }
            return arrayOfNulls<Any>(capacity)
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?) = a === b || (a != null && a.equals(b))

        /**
         * h6_2 and g6_2 values are returned as they are, so wrapping never nests; other
         * Serializable values go into g6_2 and the rest into h6_2.
         */
        @JvmStatic
        fun f6_2.toSerializableWrapper(): f6_2 = when (this) {
            is h6_2, is g6_2 -> this
            is Serializable -> g6_2(this)
            else -> h6_2(this)
        }
    }
}
