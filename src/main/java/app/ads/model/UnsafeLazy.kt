/*
 * Computes its value on first read and caches it without any locking, so concurrent first reads
 * may each run the initializer.
 */
package app.ads.model

import java.io.Serializable

/**
 * A non-thread-safe implementation of [LazyValue].
 */
class UnsafeLazy<out T>(
    private var initializer: (() -> T)?
) : LazyValue<T>, Serializable {
    private var _value: Any? = UNINITIALIZED_VALUE

    override val value: T
        @Suppress("UNCHECKED_CAST")
        get() {
            // A throwing initializer leaves the sentinel in place, so the next read retries it.
            if (_value === UNINITIALIZED_VALUE) {
                _value = initializer!!()
                initializer = null
            }
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE
    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
