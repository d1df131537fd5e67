/*
 * A Callback that returns every input line unchanged.
 */
package app.text

import app.util.Callback

object IdentityLine : Callback<String, String> {
    override fun invoke(line: String): String {
        return line
    }

}
