package app.sms

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.data.SmsEntity
import app.databinding.FrgResultSmsBinding
import com.quavobex.readerqrfromimage.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows one scanned SMS, chosen by the "SCANNING_RESULT_ID" argument.
 */
class SmsResultFragment : BaseBindingFragment<FrgResultSmsBinding>() {
    val viewModel: SmsViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.frg_result_sms

    override fun setupViews() {
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }

    override fun setupListeners() {
        arguments?.let {
            val scanId: Long = it.getLong("SCANNING_RESULT_ID")
            // 0 is getLong's default for a missing key, so nothing is observed.
            if (scanId != 0L) {
                viewModel.repository.database.smsDao().findSmsLiveById(scanId).observe(this) { sms ->
                    viewModel.liveData.value = sms
                    bindIfNeeded()
                }
            }
        }
    }

    override fun getAdContainer(): ViewGroup? = binding.adsContainer

    override fun onBindingReady() {
        // Phone number and message are the rows offered for copying
        copyText(formatEntries(binding.txtPhoneNumber, binding.txtMessage))
    }

    /**
     * Opens the SMS app at the number with the message filled in; if no app handles it, nothing
     * happens.
     */
    fun sendSms(sms: SmsEntity) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${sms.phoneNumber}"))
            intent.putExtra("sms_body", sms.message)
            startActivityFromFragment(this, intent)
        } catch (e: Exception) {
        }
    }
}
