/*
 * String helpers that wrap standard-library comparisons, plus a blank check built on ym0.d.
 */
package app.text

import com.google.android.gms.internal.ads.ym0

/**
 * Empty input counts as blank without calling ym0.d; otherwise every character must pass it.
 */
fun CharSequence.isBlank(): Boolean = length == 0 || indices.all { ym0.d(this[it]) }

fun startsWith(s: String, prefix: String): Boolean = s.startsWith(prefix)

fun equalsIgnoreCase(s: String?, other: String?): Boolean {
    // Two nulls are equal; a null only on the right gives false.
    if (s == null) return other == null
    return s.contentEquals(other, ignoreCase = true)
}

fun regionMatches(s: String, thisOffset: Int, ignoreCase: Boolean, other: String, otherOffset: Int, length: Int): Boolean =
    if (!ignoreCase) s.regionMatches(thisOffset, other, otherOffset, length)
    else s.regionMatches(thisOffset, other, otherOffset, length, ignoreCase)
