package app.ads4

/**
 * Told when a shown interstitial is dismissed.
 */
interface AdDismissListener {
    fun onDismiss()
}
