package app.ads.model

import java.io.Serializable

/**
 * Represents a generic pair of two values.
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Pair exhibits value semantics, i.e. two pairs are equal if both components are equal.
 *
 * @param A type of the first value.
 * @param B type of the second value.
 * @property first First value.
 * @property second Second value.
 */
class Pair<out A, out B>(
    val first: A,
    val second: B
) : Serializable {

    /**
     * Returns string representation of the [Pair] including its [first] and [second] values.
     */
    override fun toString(): String = "($first, $second)"

    /**
     * Returns `true` if this object is equal to the specified other object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair<*, *>) return false
        // Components are compared with ==, so nulls match each other and non-null values use their
        // own equals.
        if (other.first != first) return false
        if (other.second != second) return false
        return true
    }

    /**
     * Returns hash code value of this pair.
     */
    override fun hashCode(): Int {
        // Null components hash as 0. For example, hashes 2 and 3 give 2 * 31 + 3 = 65.
        return (first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)
    }
}
