package app.util

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows text in a plain dialog with a close button.
 */
fun showTextDialog(fragment: Fragment, title: String, text: String) {
    AlertDialog.Builder(fragment.requireContext())
        .setTitle(title)
        .setMessage(text)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
