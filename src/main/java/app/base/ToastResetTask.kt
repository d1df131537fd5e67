package app.base

import app.util.ToastState

/**
 * Lets the next toast show.
 */
class ToastResetTask : Runnable {
    override fun run() {
        ToastState.shown = false
    }
}
