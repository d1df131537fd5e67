/*
 * Wraps a list of values, and toString prefixes the list's own text.
 */
package app.di.params

open class DefinitionParameters(val values: List<Any> = emptyList()) {
    final override fun toString(): String {
        return "DefinitionParameters${values.toString()}"
    }
}
