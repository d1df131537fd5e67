package app.idcard

import adapter.openMap
import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.FrgCccdBinding
import app.security.CryptoUtils
import com.quavobex.readerqrfromimage.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The CCCD (citizen ID card) result page: shows the card's fields, opens the address on the map,
 * copies and shares them.
 */
class IdCardResultFragment : BaseBindingFragment<FrgCccdBinding>() {
    val viewModel: IdCardViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.frg_cccd

    override fun setupViews() {
        binding.setFragment(this)
        binding.setViewModel(viewModel)
    }

    override fun setupListeners() {
        arguments?.let {
            val scanId: Long = it.getLong("SCANNING_RESULT_ID")
            // 0 is getLong's default for a missing key, so nothing is observed.
            if (scanId != 0L) {
                viewModel.repository.database.cccdDao().findById(scanId).observe(this) { cccd ->
                    // The save stores these three fields encrypted.
                    if (cccd != null) {
                        cccd.name = CryptoUtils.decrypt(cccd.name)
                        cccd.cardNumber = CryptoUtils.decrypt(cccd.cardNumber)
                        cccd.oldCardNumber = CryptoUtils.decrypt(cccd.oldCardNumber)
                    }
                    viewModel.liveData.value = cccd
                    bindIfNeeded()
                }
            }
        }
    }

    override fun getAdContainer(): ViewGroup? = binding.adsContainer

    override fun onBindingReady() {
        // Copied in the order the rows are shown; each row's titleRes is its label's string id.
        val items = arrayOf(
            binding.itemThree,
            binding.itemEight,
            binding.itemSeven,
            binding.itemFive,
            binding.itemTwo,
            binding.itemSix,
            binding.itemFour,
            binding.itemOne,
        )
        var result = ""
        for (item in items) {
            result = result + formatLabeledText(item.text, item.titleRes)
        }
        copyText(result)
    }

    /**
     * Opens the address on the map; the card has no coordinates, so the map searches the address.
     */
    fun openMap(address: String) {
        openMap(address, 0.0, 0.0)
    }
}
