/*
 * Holds the HistoryRepository that the contact fragment queries and the contact row it displays.
 */
package app.contact.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.ContactInfo
import app.history.repository.HistoryRepository

class ContactViewModel(val contactRepository: HistoryRepository) : ViewModel() {
    val resultLiveData = MutableLiveData<ContactInfo>()
}
