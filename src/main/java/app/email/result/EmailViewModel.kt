/*
 * Holds the HistoryRepository that the email fragment queries and the email row it displays.
 */
package app.email.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.EmailEntity
import app.history.repository.HistoryRepository

class EmailViewModel(val emailRepository: HistoryRepository) : ViewModel() {
    @JvmField
    val resultLiveData = MutableLiveData<EmailEntity>()
}
