/*
 * Pushes each license row emitted by the DAO into the fragment's view model, then requests
 * binding.
 */
package app.license

import androidx.lifecycle.Observer
import app.data.LicenseEntity

class LicenseResultObserver(private val owner: LicenseCardFragment):Observer<LicenseEntity>{
    override fun onChanged(value: LicenseEntity?) {
        owner.viewModel.licenseData.value = value
        owner.bindIfNeeded()
    }
}
