package f6;

import com.google.android.gms.common.internal.o0_2;

import p6.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lazy value where concurrent callers may each run the initializer. Only the first result stored
 * by compareAndSet is kept and returned to everyone.
 */
public final class g_2<T> implements Lazy<T>, Serializable {
    // the updater finds the field "d" by name
    public static final AtomicReferenceFieldUpdater<g_2, Object> e =
            AtomicReferenceFieldUpdater.newUpdater(g_2.class, Object.class, "d");
    public volatile Function0<? extends T> c;
    public volatile Object d;

    public g_2(Function0<? extends T> c) {
        this.c = c;
        // While d still holds o0_2.c there is no value yet. Any other value, null included, counts
        // as initialized.
        this.d = o0_2.c;
    }

    @Override
    public T getValue() {
        var value = this.d;
        if (value != o0_2.c) {
            return (T) value;
        }
        var initializer = this.c;
        if (initializer != null) {
            // Under contention this can run more than once. The losing results are discarded.
            var newValue = initializer.invoke();
            boolean created;
            while (true) {
                if (e.compareAndSet(this, o0_2.c, newValue)) {
                    created = true;
                    break;
                }
                if (e.get(this) != o0_2.c) {
                    created = false;
                    break; // another thread already stored a value
                }
            }
            if (created) {
                // Cleared only after d is set, so a thread that sees c as null can read d
                // directly.
                this.c = null;
                return newValue;
            }
        }
        return (T) this.d;
    }

    @Override
    public boolean isInitialized() {
        return this.d != o0_2.c;
    }

    @Override
    public String toString() {
        // Does not trigger initialization, because getValue is called only when a value already
        // exists.
        return isInitialized()
                ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
