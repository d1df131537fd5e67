package app.email.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.EmailEntity
import app.repository.EmailRepository

class EmailViewModel(val emailRepository: EmailRepository) : ViewModel() {
    /**
     * Holds the loaded email. It is empty until the database query emits.
     */
    val resultLiveData = MutableLiveData<EmailEntity>()
}
