package app.contact.result

import app.base.TextCallback
import app.data.EmailEntity

class ContactEmailCallback(val owner: ContactResultFragment) : TextCallback {
    override fun onText(text: String) {
        // The received text becomes the address of a new EmailEntity.
        owner.sendEmail(EmailEntity(address = text))
    }
}
