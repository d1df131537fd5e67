package app.contact.result

import adapter.UiHelper
import app.base.TextCallback

class ContactUrlCallback(val owner: ContactResultFragment) : TextCallback {
    override fun onText(text: String) {
        // The text is opened as a URL, with the owning fragment as context.
        UiHelper.openUrl(owner, text, null)
    }

}
