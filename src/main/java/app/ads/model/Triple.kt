package app.ads.model

import java.io.Serializable

/**
 * Represents a triad of values
 *
 * There is no meaning attached to values in this class, it can be used for any purpose.
 * Triple exhibits value semantics, i.e. two triples are equal if all three components are equal.
 * @param A type of the first value.
 * @param B type of the second value.
 * @param C type of the third value.
 * @property first First value.
 * @property second Second value.
 * @property third Third value.
 */
class Triple<out A, out B, out C>(
    val first: A,
    val second: B,
    val third: C
) : Serializable {

    /**
     * Returns string representation of the [Triple] including its [first], [second] and [third] values.
     */
    override fun toString(): String = "($first, $second, $third)"

    /**
     * Returns `true` if this object is equal to the specified other object.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another Triple can be equal. Its three components are compared with ==, so matching
        // nulls count as equal.
        if (other !is Triple<*, *, *>) return false
        if (other.first != first) return false
        if (other.second != second) return false
        if (other.third != third) return false
        return true
    }

    /**
     * Returns hash code value of this triple.
     */
    override fun hashCode(): Int {
        // Folds like Pair, one factor of 31 per step. For example, hashes 1, 2 and 3 give (1 * 31
        // + 2) * 31 + 3 = 1026.
        return ((first?.hashCode() ?: 0) * 31 + (second?.hashCode() ?: 0)) * 31 + (third?.hashCode() ?: 0)
    }
}
