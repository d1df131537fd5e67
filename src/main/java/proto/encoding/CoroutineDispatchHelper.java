/*
 * Resumes coroutines and maps raw image codes, alongside the same callback and function roles as
 * ConditionHelper. dispatchResume either dispatches a DispatchedContinuation through its
 * dispatcher, queues it on the thread's event loop, or runs it on the spot. toImageFormat turns a
 * format code and a rotation into an ImageMetadata through ImageMetadataBuilder.
 * FirebaseTransportProvider uses FIRST_INSTANCE as its payload function, whose apply casts to
 * byte[].
 */
package proto.encoding;

import com.google.android.gms.internal.measurement.pa;

import app.core.ImageFormat;
import app.core.ImageMetadata;
import app.core.ImageMetadataBuilder;
import app.core.ResultKt;
import concurrent.CompletedExceptionally;
import concurrent.CompletedWithCallback;
import concurrent.ContextUpdater;
import concurrent.Dispatcher;
import concurrent.EventLoop;
import concurrent.Job;
import concurrent.ThreadLocalEventLoop;
import concurrent.ThreadLocalState;
import config.ConfigHolder;
import config.TaskCallbacks;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import functions.Callback;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;
import app.ads.model.Result;
import app.ads.model.Unit;
import transport.Function;

import java.util.List;
import java.util.concurrent.CancellationException;

public final class CoroutineDispatchHelper
        implements TaskCallbacks, Function {
    public static com.google.android.gms.internal.measurement.r0_2 sDefaultInstance;
    public static final CoroutineDispatchHelper FIRST_INSTANCE =
            new CoroutineDispatchHelper();
    public static final CoroutineDispatchHelper SECOND_INSTANCE =
            new CoroutineDispatchHelper();
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");

    /**
     * Resumes c with result r. Only a DispatchedContinuation gets the dispatch, queueing and
     * cancellation handling below, and the callback matters only on that path and only for a
     * successful result.
     */
    @SuppressWarnings("unchecked")
    public static final void dispatchResume(Continuation c, Object r, Callback callback) {

        if (c instanceof DispatchedContinuation) {
            DispatchedContinuation<Object> dispatched = (DispatchedContinuation<Object>) c;

            Throwable exception = Result.exceptionOrNull(r);

            // Wraps the outcome for storage in _state: a failure becomes CompletedExceptionally, a
            // success with a callback becomes CompletedWithCallback, and a plain success is stored
            // as r itself.
            Object resume = exception == null ? callback != null ? new CompletedWithCallback(r, callback) : r : new CompletedExceptionally(false, exception);

            Continuation continuation = dispatched.continuation;
            Dispatcher dispatcher = dispatched.dispatcher;

            CoroutineContext context = dispatched.getContext();
            // When the dispatcher asks to dispatch, the state and resume mode 1 are set before
            // dispatch so they are already in place whenever the task runs.
            if (dispatcher.isDispatchNeeded(context)) {
                dispatched._state = resume;
                dispatched.resumeMode = 1;
                Dispatcher dispatcher2 = dispatched.dispatcher;
                CoroutineContext context2 = dispatched.getContext();
                dispatcher2.dispatch(context2, dispatched);
            } else {
                EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop();
                // An unconfined event loop is already running on this thread: queue instead of nesting.
                if (eventLoop.useCount >= 4294967296L) {
                    dispatched._state = resume;
                    dispatched.resumeMode = 1;
                    eventLoop.enqueue(dispatched);
                } else {
                    // Counts this direct run as an unconfined use of the loop; each exit from the
                    // block below decrements it again, including the rethrow path.
                    eventLoop.incrementUseCount(true);
                    try {
                        Job job = dispatched.getContext().get(Job.Key.INSTANCE);
                        boolean cancelled = false;
                        // A Job that is no longer active turns the resume into a failure carrying
                        // its CancellationException, and the original result is not delivered.
                        if (job != null && !job.isActive()) {
                            CancellationException cancellationException = job.getCancellationException();
                            dispatched.cancelCompletedResult(resume, cancellationException);
                            dispatched.resumeWith(ResultKt.createFailure(cancellationException));
                            cancelled = true;
                        }

                        if (!cancelled) {

                            Object awaitValue = dispatched.countOrElement;
                            CoroutineContext continuationContext = continuation.getContext();

                            // The continuation's thread context is installed for the length of
                            // resumeWith and restored in finally, even when resumeWith throws;
                            // restoring is skipped only when clearThreadContext on an
                            // undispatched-completion state returns false.
                            Object awaitContextValue = ThreadContextKt.updateThreadContext(continuationContext, awaitValue);
                            ThreadLocalState threadLocalState = awaitContextValue != ThreadContextKt.NO_THREAD_ELEMENTS ? ContextUpdater.updateUndispatchedCompletion(continuation, continuationContext, awaitContextValue) : null;
                            try {
                                // On this direct path the raw r, not the wrapped resume value,
                                // reaches the continuation.
                                dispatched.continuation.resumeWith(r);
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                if (threadLocalState == null || threadLocalState.clearThreadContext()) {
                                    ThreadContextKt.restoreThreadContext(continuationContext, awaitContextValue);
                                }
                            }
                        }
                        // Drains work queued on the unconfined loop during the resume, such as
                        // continuations that took the enqueue branch above in nested calls.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable th2) {
                        try {
                            // A throwable from the resume or the draining goes to
                            // handleFatalException; if that throws too, the use count is released
                            // before rethrowing.
                            dispatched.handleFatalException(th2, null);
                        } catch (Throwable th) {
                            eventLoop.decrementUseCount(true);
                            throw th;
                        }
                    }
                    eventLoop.decrementUseCount(true);
                }
            }

        } else {
            // Any other continuation is resumed directly on the calling thread and the callback is
            // ignored.
            c.resumeWith(r);
        }

    }

    public static ImageMetadata toImageFormat(int format, int rotation) {
        ImageMetadataBuilder imageMetadataBuilder=new ImageMetadataBuilder();
        // Maps the raw code: -1 gives BITMAP, 16 NV16, 17 NV21, 35 YUV_420_888, 842094169 YV12,
        // and any other value UNKNOWN_FORMAT.
        imageMetadataBuilder.format = (format != -1 ? (format != 16 ? (format != 17 ? (format != 35 ? (format != 842094169 ? ImageFormat.UNKNOWN_FORMAT : ImageFormat.YV12) : ImageFormat.YUV_420_888) : ImageFormat.NV21) : ImageFormat.NV16) : ImageFormat.BITMAP);
        // Clearing the sign bit keeps rotation non-negative: 90 stays 90, while -90 becomes
        // 2147483558.
        imageMetadataBuilder.rotation = Integer.valueOf(rotation).intValue() & Integer.MAX_VALUE;
        return new ImageMetadata(imageMetadataBuilder);
    }


    @Override
    public Object buildConfig() {
        List entries = ConfigHolder.ENTRIES;
        // The chained value is cast to int and returned boxed as an Integer.
        return (int) pa.d.zza().zzh();
    }

    @Override
    public Object apply(Object bArr) {
        return (byte[]) bArr;
    }
}
