/*
 * Groups several helpers. A log gate checks Crashlytics-tagged output by level, and a component
 * factory delegates to AnalyticsConnectorRegistrar. The companion has a function that resumes a
 * continuation with a task's outcome and two that iterate an e_2 with a callback, one filter-style
 * and one reduce-style. The class has no fields. Its companion keeps three separate instances, two
 * sw1 values, and two 15-entry string arrays, one of analytics user-property names and one of
 * short keys.
 */
package app.base

import android.util.Log
import app.components.ComponentContainer
import app.components.ComponentProvider
import app.core.EncoderConfig
import app.continuations.Continuation2
import app.coroutines.ContextUpdater
import app.coroutines.ResultWrapper
import app.coroutines.ThreadLocalState
import app.measurement.ConfigHolder
import app.measurement.TaskCallbacks
import com.google.android.gms.internal.ads.sw1
import com.google.android.gms.internal.measurement.d5_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.f4_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.pa
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import kotlinx.coroutines.internal.d_2
import kotlinx.coroutines.internal.t_2
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CrashlyticsLogger : TaskCallbacks, ComponentProvider {
    override fun getSessionTimeout(): Any? {
        val configHolders = ConfigHolder.entries
        return pa.d.zza().zzb().toInt()
    }

    /**
     * The container is passed unchanged to the registrar's component lambda, and its result is
     * returned as is.
     */
    override fun getComponent(container: ComponentContainer): Any? {
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * INFO and higher always pass, since Log.DEBUG (3) and Log.VERBOSE (2) are below Log.INFO (4).
     * Lower levels pass only when Log.isLoggable enables them for the FirebaseCrashlytics tag, for
     * example via the log.tag.FirebaseCrashlytics system property.
     */
    fun isLoggable(androidLogLevel: Int): Boolean {
        return androidLogLevel >= Log.INFO || Log.isLoggable(
            "FirebaseCrashlytics",
            androidLogLevel
        )
    }

    /**
     * Each log method asks isLoggable first, so warnings are always written while debug and
     * verbose output depend on the tag setting.
     */
    fun logDebug(msg: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    fun logVerbose(msg: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    fun logWarning(msg: String, tr: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", msg, tr)
        }
    }

    companion object {
        /**
         * True when both are the same reference, including both null. Otherwise a null a gives
         * false, else a.equals(b). So "x" against an equal but distinct "x" is true, and null
         * against "x" is false.
         */
        fun equalsNullable(a: String?, b: Any?): Boolean {
            var ret = true
            if (a !== b) {
                ret = false
                a?.let { a: String -> ret = a.equals(b) }
            }
            return ret
        }

        val ANALYTICS_USER_PROPERTIES = arrayOf(
            "firebase_last_notification",
            "first_open_time",
            "first_visit_time",
            "last_deep_link_referrer",
            "user_id",
            "last_advertising_id_reset",
            "first_open_after_install",
            "lifetime_user_engagement",
            "session_user_engagement",
            "non_personalized_ads",
            "ga_session_number",
            "ga_session_id",
            "last_gclid",
            "session_number",
            "session_id"
        )

        val ANALYTICS_PARAM_KEYS = arrayOf(
            "_ln",
            "_fot",
            "_fvt",
            "_ldl",
            "_id",
            "_lair",
            "_fi",
            "_lte",
            "_se",
            "_npa",
            "_sno",
            "_sid",
            "_lgclid",
            "_sno",
            "_sid"
        )

        /**
         * Three distinct objects, but with no fields they behave alike.
         */
        val INSTANCE: CrashlyticsLogger = CrashlyticsLogger()
        val LOGGER_INSTANCE: CrashlyticsLogger =
            CrashlyticsLogger()
        val FACTORY_INSTANCE: CrashlyticsLogger =
            CrashlyticsLogger()
        val NULL_VALUE_BUILDER: sw1 = sw1(null as com.applovin.exoplayer2.a.o_2?)
        val DEFAULT_VALUE_BUILDER: sw1 = sw1()

        // Resumes the delegate with the task's result, in the delegate's thread context when undispatched
        fun resumeTask(task: ResultWrapper, delegate: Continuation2, undispatched: Boolean) {
            // The state is taken once, and that same snapshot decides both whether there is an
            // exception and which successful result is read.
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            // A non-null exception is wrapped by EncoderConfig.createFailure, so the continuation
            // receives a failure result rather than a thrown exception.
            val result: Any?
            if (exception != null) {
                result = EncoderConfig.createFailure(exception)
            } else {
                result = task.getSuccessfulResult(state)
            }
            // In the undispatched case the casted delegate's inner continuation g is resumed
            // directly on this thread. Whatever t_2.b returns is kept as oldValue and handed to
            // t_2.a in finally, even if resumeWith throws. This is skipped only when a registered
            // completion's clearThreadContext() returns false.
            if (undispatched) {
                val dispatched = delegate as d_2
                val continuation = dispatched.g
                val context = continuation.context
                val oldValue = t_2.b(context, dispatched.i)
                val undispatchedCompletion: ThreadLocalState?
                if (oldValue !== t_2.a_4) {
                    undispatchedCompletion = ContextUpdater.updateUndispatchedCompletion(continuation, context, oldValue)
                } else {
                    undispatchedCompletion = null
                }
                try {
                    dispatched.g.resumeWith(result)
                } finally {
                    if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                        t_2.a(context, oldValue)
                    }
                }
            } else {
                // Otherwise the result goes to the delegate's own resumeWith.
                delegate.resumeWith(result)
            }
        }

        /**
         * Walks the indices from array.k() and, where array.q(i) holds, calls callback.d with
         * (element, index as h_2, array). The first result whose zzg() equals testResult ends the
         * walk and returns what was gathered so far. When earlyExitResult is set, results whose
         * zzg() differs from it are dropped.
         */
        fun filterEntries(
            array: e_2,
            callbackContext: f4_2,
            callback: n_2,
            testResult: Boolean?,
            earlyExitResult: Boolean?
        ): e_2 {
            val iter: Iterator<*> = array.k()
            val result: e_2 = e_2()

            while (iter.hasNext()) {
                // Each iterator item is cast to Int, so any other type throws ClassCastException.
                val i = iter.next() as Int
                if (array.q(i)) {
                    val element = array.h(i)
                    val index: o_2 = h_2(i.toDouble())
                    val callbackResult = callback.d(
                        callbackContext,
                        Arrays.asList(element, index, array)
                    )

                    if (callbackResult.zzg() == testResult) {
                        return result
                    }

                    if (earlyExitResult != null && callbackResult.zzg() != earlyExitResult) {
                        continue
                    }

                    // Kept results are stored under their source index in the new e_2, so
                    // positions match the input.
                    result.o(i.toInt(), callbackResult)
                }
            }

            return result
        }

        /**
         * Folds value with a callback in the style of reduce. callbackParams[0] must resolve
         * through callbackContext.b to an i_2, otherwise IllegalArgumentException is thrown. An
         * optional callbackParams[1] supplies the starting accumulator.
         */
        fun reduceArray(
            value: e_2,
            callbackContext: f4_2,
            callbackParams: ArrayList<o_2?>,
            useBigEndianTraversal: Boolean
        ): o_2? {
            d5_2.i(callbackParams, 1, "reduce")
            d5_2.j(callbackParams, 2, "reduce")
            val callback = callbackContext.b(callbackParams[0] as o_2)
            if (callback !is i_2) {
                throw IllegalArgumentException("Callback should be a method")
            } else {
                var initialValue: o_2? = null
                if (callbackParams.size == 2) {
                    initialValue = callbackContext.b(callbackParams[1] as o_2)
                    if (initialValue is g_2) {
                        throw IllegalArgumentException("Failed to parse initial value")
                    }
                } else if (value.f() == 0) {
                    // An empty array fails only without an initial value. With one, the loop never
                    // runs and the initial value comes back unchanged.
                    throw IllegalStateException("Empty array with no initial value error")
                }

                val size = value.f()
                // true walks 0 up to size-1 with step 1, and false walks size-1 down to 0 with
                // step -1. For size 3 and false, the indices are 2, 1, 0.
                var index = if (!useBigEndianTraversal) size - 1 else 0
                val endIndex = if (!useBigEndianTraversal) 0 else size - 1
                val increment = if (true == useBigEndianTraversal) 1 else -1

                var element1: o_2?
                if (initialValue == null) {
                    element1 = value.h(index)
                    index += increment
                } else {
                    element1 = initialValue
                }

                // The product stays non-negative until index passes endIndex in the walk
                // direction. Backward with endIndex 0, index -1 gives (0 - (-1)) * -1 = -1 and
                // stops. Forward with size 3, index 3 gives (2 - 3) * 1 = -1.
                while ((endIndex - index) * increment >= 0) {
                    // Indices where q is false are skipped without calling the callback, but the
                    // index still advances.
                    if (value.q(index)) {
                        val element = value.h(index)
                        val idx: o_2 = h_2(index.toDouble())
                        // The callback receives (accumulator, element, index, whole array), and
                        // its return value becomes the next accumulator.
                        element1 = callback.d(
                            callbackContext,
                            Arrays.asList(element1, element, idx, value)
                        )
                        if (element1 is g_2) {
                            throw IllegalStateException("Reduce operation failed")
                        }
                    }
                    index += increment
                }

                // A one-element array with no initial value never enters the loop, so that element
                // is returned unchanged.
                return element1
            }
        }
    }
}
