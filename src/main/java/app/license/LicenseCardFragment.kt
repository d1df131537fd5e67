/*
 * Shows a scanned license record. setupListeners reads the scan id from the arguments and observes
 * that row from the license DAO through LicenseResultObserver, which stores each emission in
 * licenseData and calls bindIfNeeded. The binding receives both the fragment and the view model.
 * onBindingReady joins thirteen labelled card fields, in a fixed order, into one string and passes
 * it to copyText.
 */
package app.license

import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.FrgResultLicenseCardBinding
import com.quavobex.readerqrfromimage.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LicenseCardFragment: BaseBindingFragment<FrgResultLicenseCardBinding>() {
    val viewModel: LicenseViewModel by viewModel()
    override fun getLayoutId():Int = R.layout.frg_result_license_card
    override fun setupViews() {
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }
    override fun setupListeners() {
        arguments?.let {
            val scanId: Long = it.getLong("SCANNING_RESULT_ID")
            // Bundle.getLong yields 0 when the key is absent, so 0 means there is no record to
            // observe.
            if(scanId != 0L){
                viewModel.licenseRepository.database.licenseDao().observeById(scanId).observe(this, LicenseResultObserver(this))
            }
        }
    }
    override fun getAdContainer(): ViewGroup? = binding.adsContainer
    override fun onBindingReady() {
        var label:String = ""
        val components = arrayOf(
            binding.txtFirstName, binding.txtLastName, binding.txtMiddleName, binding.txtGender,
            binding.txtStreet, binding.txtCity, binding.txtState, binding.txtZip,
            binding.txtLicenseNumber, binding.txtIssueDate, binding.txtExpiryDate, binding.txtBirthDate, binding.txtCountry
        )
        components.forEach {
            label += (formatLabeledText(it.text, it.titleRes))
        }
        copyText(label)
    }
}
