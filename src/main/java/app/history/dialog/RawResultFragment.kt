/*
 * Shows the raw form of one saved scan result on the second page of the result sheet. setupViews
 * hands the fragment and its ScanResultViewModel to data binding. setupListeners then may load a
 * native ad into the ads container, and it reads the result type and id from the arguments. From
 * these it picks a DAO query and the matching raw observer. That observer turns each emitted
 * record into a RawEntity in the view model's resultLiveData, and onDestroy releases the native
 * ads.
 */
package app.history.dialog

import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.ads.NormalNativeAdLoadFailListener
import app.ads.NormalNativeAdLoadedListener
import app.ads.NormalNativeAdView
import app.ads4.AdsManager
import app.ads4.NativeAdFallbackListener
import com.google.android.gms.ads.AdRequest
import com.quavobex.readerqrfromimage.R
import app.databinding.FrgRawResultBinding
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.base.BaseBindingFragment

class RawResultFragment : BaseBindingFragment<FrgRawResultBinding>()  {
    override fun getLayoutId(): Int = R.layout.frg_raw_result

    override fun getAdContainer(): ViewGroup? = null

    override fun setupViews() {
        binding.fragment = this
        binding.viewModel = viewModel

    }

    override fun onBindingReady() {

    }

    override fun setupListeners() {
        // Assigned before onDestroy, which calls destroyNativeAds even when no ad was requested.
        adsManager = AdsManager(requireActivity())
        val adContainer: RelativeLayout = binding.adsContainer
        // A native ad is requested only when the network is up and the ads SDK is marked
        // initialized; otherwise the container is left as it is.
        if (adsManager.isNetworkAvailable() && AdsManager.adsInitialized) {
            // One fallback listener is shared by the load-failure and ad-loaded listeners, so both
            // outcomes report to the same object for this container.
            val fallbackListener = NativeAdFallbackListener(adsManager, adContainer)
            val activity = adsManager.activity
            val adView = NormalNativeAdView(activity)
            val adLoader = com.google.android.gms.ads.AdLoader.Builder(
                activity,
                "ca-app-pub-0000000000000000/0000000000"
            )
                .withAdListener(NormalNativeAdLoadFailListener(fallbackListener))
                .forNativeAd(
                    NormalNativeAdLoadedListener(
                        adContainer,
                        adView,
                        fallbackListener
                    )
                )
                .build()
            val adRequest: AdRequest = AdRequest.Builder().build()
            adLoader.loadAd(adRequest)
        }

        // Without arguments no query is started and resultLiveData stays empty.
        arguments?.let { bundle: Bundle ->
            val type = bundle.getInt("SCANNING_RESULT_TYPE")
            // getInt and getLong return 0 for a missing key, so a bundle without a type falls into
            // the text branch with id 0.
            val id = bundle.getLong("SCANNING_RESULT_ID")
            // The query and observer in each branch must agree on entity type, since every
            // observer casts the emitted value to one class. For example, type 4 with id 7
            // observes phoneDao().observePhone(7) through PhoneRawObserver, which casts to
            // PhoneEntity. An unlisted type returns from setupListeners without observing
            // anything.
            val (liveData: LiveData<out Any?>, observer: Observer<Any?>) = when (type) {
                1 -> viewModel.database.contactDao().findContactLiveById(id) to ContactRawObserver(this)
                2 -> viewModel.database.emailDao().findById(id) to EmailRawObserver(this)
                4 -> viewModel.database.phoneDao().observePhone(id) to PhoneRawObserver(this)
                8 -> viewModel.database.urlDao().findById(id) to UrlRawObserver(this)
                9 -> viewModel.database.wifiDao().findByRowId(id) to WifiRawObserver(this)
                -1 -> viewModel.database.cccdDao().findById(id) to CccdRawObserver(this)
                10 -> viewModel.database.geoPointDao().findByRowId(id) to GeoPointRawObserver(this)
                11 -> viewModel.database.eventDao().findById(id) to EventRawObserver(this)
                6 -> viewModel.database.smsDao().findSmsLiveById(id) to SmsRawObserver(this)
                12 -> viewModel.database.licenseDao().observeById(id) to LicenseRawObserver(this)
                // These four codes all read from the text table and share one observer.
                0, 3, 5, 7 -> viewModel.database.textDao().findById(id) to TextRawObserver(this)
                else -> return
            }
            // Observing with the fragment as lifecycle owner delivers updates only while it is
            // started and removes the observer when it is destroyed.
            liveData.observe(this@RawResultFragment, observer)
        }


    }


    /**
     * Each raw observer writes through this getter, which resolves the lazy view model on first
     * use.
     */
    val viewModel: ScanResultViewModel
        get() = viewModelLazy.value
    val viewModelLazy = lazy {
        // The view model is obtained from Koin, which supplies the AppDatabase constructor
        // argument.
        getViewModel(clazz = ScanResultViewModel::class)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases native ads loaded in setupListeners, which never ran if no view was made.
        if (hasAdsManager) adsManager.destroyNativeAds()
    }
}
