/*
 * Wraps a fixed text and returns whatever StringSlices.substring yields for each requested range.
 */
package app.text

import app.util.Callback

class SubstringRange(text: String) : Callback<IntRange, CharSequence> {

    val text: CharSequence = text

    override fun invoke(range: IntRange): CharSequence {
        return StringSlices.substring(text, range)
    }
}
