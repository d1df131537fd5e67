/*
 * Forwards the received text straight to the owner fragment's dialPhone call.
 */
package app.contact.result

import app.base.TextCallback

class ContactPhoneCallback(val owner: ContactResultFragment) : TextCallback {
    override fun onText(text: String) {
        owner.dialPhone(text)
    }
}
