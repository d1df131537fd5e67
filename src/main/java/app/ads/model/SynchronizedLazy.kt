package app.ads.model

import java.io.Serializable

/**
 * Initial value of lazy property. If the initialization of a value throws an exception, it will be
 * attempted to be initialized again the next time [LazyValue.value] is accessed.
 */
internal object UNINITIALIZED_VALUE

/**
 * A synchronized implementation of [LazyValue].
 */
class SynchronizedLazy<out T>(
    private var initializer: (() -> T)?
) : LazyValue<T>, Serializable {
    /**
     * Volatile lets the unlocked read at the top of the getter see a fully published value without
     * taking the lock.
     */
    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE
    /**
     * The lock is the instance itself, so outside code that synchronizes on this object contends
     * with initialization.
     */
    private val lock = this

    override val value: T
        @Suppress("UNCHECKED_CAST")
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                return _v1 as T
            }

            return synchronized(lock) {
                // Re-checked under the lock because another thread may have finished initializing
                // after the first check.
                val _v2 = _value
                if (_v2 !== UNINITIALIZED_VALUE) {
                    _v2 as T
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the initializer releases whatever it captured. If the initializer
                    // throws, _value stays uninitialized and the next access retries.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE
    /**
     * Only reads the value once initialized, so toString never triggers initialization.
     */
    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
