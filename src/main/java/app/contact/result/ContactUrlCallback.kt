/*
 * Opens the received text as a URL through the owner fragment.
 */
package app.contact.result

import adapter.openUrl
import app.base.TextCallback

class ContactUrlCallback(val owner: ContactResultFragment) : TextCallback {
    override fun onText(text: String) {
        owner.openUrl(text, null)
    }

}
