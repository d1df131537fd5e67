/*
 * Delivers an observed database row to a result fragment chosen by tag. Tag NONE treats the target
 * as a ContactResultFragment and the value as a ContactInfo. Any other tag treats them as a
 * WifiResultFragment and a WifiEntity. Each branch stores the value in the fragment's view model
 * before calling bindIfNeeded.
 */
package app.contact.result

import androidx.lifecycle.Observer
import app.base.BaseBindingFragment
import app.data.ContactInfo
import app.data.WifiEntity
import app.wifiresult.WifiResultFragment

// tag selects which fragment the observed value is delivered to
class ResultObserver(val target: BaseBindingFragment<*>, val tag: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (tag) {
            ContactResultFragment.NONE -> {
                // If the target does not match the tag, this cast throws ClassCastException.
                val contactResultFragment = target as ContactResultFragment
                val contactInfo = t as ContactInfo?
                contactResultFragment.viewModel.resultLiveData.value = contactInfo
                contactResultFragment.bindIfNeeded()
            }
            else -> {
                val wifiResultFragment = target as WifiResultFragment
                val wifi = t as WifiEntity?
                wifiResultFragment.viewModel.results.value = wifi
                // Turns off each touchable view in the tab layout, so the selected tab cannot be
                // changed by touch.
                wifiResultFragment.binding.tabLayout.getTouchables().forEach {
                    it.isEnabled = false
                }
                // encryptionType is one-based here: type 1 selects tab 0. A null row throws.
                wifiResultFragment.binding.tabLayout.getTabAt(
                    wifi!!.encryptionType - 1
                )
                    ?.select()
                wifiResultFragment.bindIfNeeded()
            }
        }
    }

}
