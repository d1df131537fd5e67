/*
 * Location card. setupListeners observes the geo point row for the argument scan id via
 * LocationResultObserver, which stores it in locationData and calls bindIfNeeded. Only the
 * fragment is set on the binding here. onBindingReady passes the latitude and longitude label
 * bindings to formatEntries and copies the result.
 */
package app.location

import android.view.ViewGroup
import app.base.BaseBindingFragment
import app.databinding.ImageLabelBinding
import app.databinding.FrgResultLocationBinding
import com.quavobex.readerqrfromimage.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationCardFragment: BaseBindingFragment<FrgResultLocationBinding>() {
    val viewModel: LocationViewModel by viewModel()
    override fun getLayoutId():Int = R.layout.frg_result_location
    override fun setupViews() {
        binding.setFragment(this)
    }
    override fun setupListeners() {
        arguments?.let {
            val scanId:Long = it.getLong("SCANNING_RESULT_ID")
            // Zero is what getLong returns for a missing key, so nothing is observed in that case.
            if(scanId != 0L){
                viewModel.locationRepository.database.geoPointDao().findByRowId(scanId).observe(this, LocationResultObserver(this))
            }
        }
    }
    override fun getAdContainer(): ViewGroup? = binding.adsContainer
    override fun onBindingReady() {
        val latitude: ImageLabelBinding =  binding.txtLatitude
        val longitude: ImageLabelBinding =  binding.txtLongitude
        val arrays = arrayOf(latitude,longitude)
        val res = formatEntries(*arrays)
        copyText(res)
    }

}
