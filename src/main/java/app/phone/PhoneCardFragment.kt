/*
 * Phone card. setupListeners observes the phone row for the argument scan id through
 * PhoneResultObserver, which writes phoneData and calls bindIfNeeded. onBindingReady copies only
 * the phone number, and does nothing if phoneData has no value yet.
 */
package app.phone

import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.FrgResultPhoneBinding
import com.quavobex.readerqrfromimage.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneCardFragment: BaseBindingFragment<FrgResultPhoneBinding>() {
    val viewModel: PhoneViewModel by viewModel()
    override fun getLayoutId(): Int = R.layout.frg_result_phone
    override fun setupViews() {
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }
    override fun setupListeners() {
        arguments?.let {
            val scanId:Long = it.getLong("SCANNING_RESULT_ID")
            // Zero is getLong's default for an absent key, so no query runs.
            if(scanId != 0L){
                viewModel.phoneRepository.database.phoneDao().observePhone(scanId).observe(this, PhoneResultObserver(this))
            }
        }
    }
    override fun getAdContainer(): ViewGroup? = binding.adsContainer

    override fun onBindingReady() {

        viewModel.phoneData.value?.let {
            copyText(it.phoneNumber)
        }
    }

}
