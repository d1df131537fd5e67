package f6;

import com.google.android.gms.common.internal.o0_2;

import p6.Function0;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Lazy value where concurrent callers may each run the initializer. Only the first result stored
 * by compareAndSet is kept and returned to everyone.
 */
public final class SafePublicationLazyImpl<T> implements Lazy<T>, Serializable {
    // the updater finds the field "_value" by name
    public static final AtomicReferenceFieldUpdater<SafePublicationLazyImpl, Object> valueUpdater =
            AtomicReferenceFieldUpdater.newUpdater(SafePublicationLazyImpl.class, Object.class, "_value");
    public volatile Function0<? extends T> initializer;
    public volatile Object _value;

    public SafePublicationLazyImpl(Function0<? extends T> initializer) {
        this.initializer = initializer;
        // While _value still holds o0_2.c there is no value yet. Any other value, null included,
        // counts as initialized.
        this._value = o0_2.c;
    }

    @Override
    public T getValue() {
        var value = this._value;
        if (value != o0_2.c) {
            return (T) value;
        }
        var initializer = this.initializer;
        if (initializer != null) {
            // Under contention this can run more than once. The losing results are discarded.
            var newValue = initializer.invoke();
            boolean created;
            while (true) {
                if (valueUpdater.compareAndSet(this, o0_2.c, newValue)) {
                    created = true;
                    break;
                }
                if (valueUpdater.get(this) != o0_2.c) {
                    created = false;
                    break; // another thread already stored a value
                }
            }
            if (created) {
                // Cleared only after _value is set, so a thread that sees initializer as null can
                // read _value directly.
                this.initializer = null;
                return newValue;
            }
        }
        return (T) this._value;
    }

    @Override
    public boolean isInitialized() {
        return this._value != o0_2.c;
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
