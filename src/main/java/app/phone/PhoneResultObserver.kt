/*
 * Writes each phone row from the DAO into phoneData and requests binding on the fragment.
 */
package app.phone

import androidx.lifecycle.Observer
import app.data.PhoneEntity

class PhoneResultObserver(private val owner: PhoneCardFragment): Observer<PhoneEntity> {
    override fun onChanged(value: PhoneEntity?) {
        owner.viewModel.phoneData.value = value
        owner.bindIfNeeded()
    }
}
