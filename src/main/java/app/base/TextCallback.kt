package app.base

/**
 * Receives the text that a list dialog's row was picked with.
 */
interface TextCallback {
    fun onText(text: String)
}
