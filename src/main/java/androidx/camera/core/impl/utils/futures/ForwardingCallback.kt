/*
 * Lets one object serve seven callback interfaces. It holds one untyped target and, in each
 * method, casts that target to the type the method needs before forwarding the call. The target is
 * the only state, so an instance works only through the interface whose cast matches what it was
 * built with; any other method fails at its cast.
 */
package androidx.camera.core.impl.utils.futures

import android.database.Cursor
import android.os.Bundle
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import com.applovin.exoplayer2.l.p_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import metrics.DroppedEvent
import persistence.EventStore
import persistence.PendingOperation
import synchronization.SyncGuard
import java.util.Objects

/** Shared callback that forwards each supported interface call to [target]. */
class ForwardingCallback(@JvmField val target: Any?) : CallbackToFutureAdapter.Resolver<Any?>, p_2.a<Any?>, Continuation<Any?, Any?>,
    InputConnectionCompat.OnCommitContentListener, SyncGuard.CriticalSection<Any?>, EventStore.Function<Any?, Any?>,
    OnSuccessListener<Any?> {

    /**
     * Each cursor row gives an int in column 0 and a log source in column 1, and each row is
     * recorded as dropped with reason MAX_RETRIES_REACHED. An empty cursor records nothing.
     */
    override fun apply(obj: Any?): Any? {
        val store = target as EventStore
        val cursor = obj as Cursor
        while (cursor.moveToNext()) {
            val i = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordDroppedEvents(i, DroppedEvent.Reason.MAX_RETRIES_REACHED, logSource)
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(obj: Any?) {
        (target as (Any?) -> Any?).invoke(obj)
    }

    /**
     * Copies the finished task into the completion source. Success passes the result and failure
     * passes the exception. A failed task whose exception is null makes requireNonNull throw
     * NullPointerException instead. The try variants return false rather than throw when the
     * source is already complete.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        val source = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            source.trySetResult(task.result)
        } else {
            val exception = task.exception
            source.trySetException(Objects.requireNonNull(exception))
        }
        return null
    }

    /**
     * Whatever Futures.a returns goes back to CallbackToFutureAdapter, which keeps it only as a
     * debug tag.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return Futures.a(target as ListenableFuture<Any?>, completer)
    }

    override fun execute(): Any? {
        return (target as PendingOperation).perform()
    }

    /**
     * Both the target and the argument must have the exact types cast here, or the call fails
     * before it reaches m.
     */
    override fun invoke(obj: Any?) {
        com.applovin.exoplayer2.a.a.m(
            target as com.applovin.exoplayer2.a.b_2.a,
            obj as com.applovin.exoplayer2.a.b_2
        )
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, i: Int, bundle: Bundle?): Boolean {
        return InputConnectionCompat.a(
            target as View,
            inputContentInfo,
            i,
            bundle,
        )
    }
}
