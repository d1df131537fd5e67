/*
 * Exception carrying a message string only, with no cause or extra data.
 */
package app.error

class ImportException(s: String) : Exception(s)
