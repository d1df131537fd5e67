/*
 * Passes the given values list unchanged to its superclass constructor.
 */
package app.ui.adapters

class ValueListAdapter(values: List<Any>) : m7.a(values)
