/*
 * Wraps an untyped value inline; a Failure held as that value marks an error and carries its
 * exception.
 */
package app.ads.model

import java.io.Serializable

@JvmInline
value class Result<T>(
    val value: kotlin.Any?
) : Serializable {

    /**
     * Any value that is not a Failure, including null, yields null.
     */
    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    class Failure(
        val exception: Throwable
    ) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
