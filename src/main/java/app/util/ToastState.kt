package app.util

/**
 * Set while a copy or scan toast shows, so that no second one stacks on it.
 */
object ToastState {
    var shown = false
}
