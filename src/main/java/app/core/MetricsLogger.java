/*
 * Keeps identity and throttling state for metrics logging. The constructor records the package
 * name and app id, then starts two background tasks: one built from the session id and one calling
 * transport.fetch. Their results are held in clearcutTask and transportTask. lastSent maps an
 * event type to the time it was last sent, and isIntervalElapsed checks that value against a
 * 30-second window.
 */
package app.core;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.android.gms.internal.ads.zi1;
import com.google.android.gms.tasks.Task;

import common.AppIdReader;
import common.BackgroundTasks;
import common.TransportSource;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class MetricsLogger {

    @Nullable
    public static MetricsClient instance;
    public final HashMap lastSent = new HashMap<>();
    public final HashMap counts = new HashMap<>();
    public final LogEncoder encoder;
    public final Task<String> clearcutTask;
    public final String packageName;
    public final String appId;
    public final TransportSource transport;
    public final Task<String> transportTask;
    public final String sessionId;

    @VisibleForTesting
    public MetricsLogger(Context context, TransportSource transport, DefaultLogEncoder encoder, String sessionId) {
        this.packageName = context.getPackageName();
        this.appId = AppIdReader.read(context);
        this.transport = transport;
        this.encoder = encoder;
        this.sessionId = sessionId;
        BackgroundTasks.getInstance();
        zi1 sessionCallable = new zi1(sessionId, 1);
        this.clearcutTask = BackgroundTasks.submit(sessionCallable);
        BackgroundTasks.getInstance();
        Callable callable = transport::fetch;
        this.transportTask = BackgroundTasks.submit(callable);
    }

    @VisibleForTesting
    public static long percentile(List<Long> list, double d) {
        return list.get(Math.max(((int) Math.ceil((d / 100.0d) * list.size())) - 1, 0)).longValue();
    }

    @WorkerThread
    public final boolean isIntervalElapsed(EventType eventType, long now) {
        // An event type that was never recorded is always allowed. Otherwise the gap must be
        // strictly greater than 30000 ms: with a last time of 5000, now = 35001 returns true and
        // now = 35000 returns false.
        if (this.lastSent.get(eventType) != null) {
            return now - ((Long) this.lastSent.get(eventType)).longValue() > TimeUnit.SECONDS.toMillis(30L);
        }
        return true;
    }
}
