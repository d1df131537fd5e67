/*
 * Supplies the two pages of the result sheet from one arguments Bundle. Page 0 is chosen by the
 * SCANNING_RESULT_TYPE code and page 1 is always RawResultFragment. Every page gets the same
 * Bundle, so both read the same type and id. The type is read once when the adapter is built.
 */
package app.history.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.wifiresult.WifiResultFragment
import app.contact.result.ContactResultFragment
import app.email.result.EmailResultFragment
import app.license.LicenseCardFragment
import app.location.LocationCardFragment
import app.phone.PhoneCardFragment
import app.result.ResultFragment
import app.event.EventResultFragment
import app.sms.SmsResultFragment
import app.idcard.IdCardResultFragment
import app.url.UrlResultFragment

/**
 * FragmentStateAdapter hosts the pages in the given fragment's child fragment manager, so they
 * follow that fragment's lifecycle.
 */
class ResultPagerAdapter(frg: Fragment, private val arguments: Bundle?) :
    FragmentStateAdapter(frg) {
    override fun getItemCount(): Int {
        // Fixed at two pages, matching positions 0 and 1 in createFragment.
        return 2
    }

    private var resultType: Int = 0;

    init {
        // Missing arguments or a missing key both give 0, which page 0 shows with ResultFragment
        // and the raw page reads from the text table.
        resultType = arguments?.getInt("SCANNING_RESULT_TYPE", 0) ?: 0
    }

    // Page 0 shows the page for the scanned result type, page 1 the raw result.
    override fun createFragment(position: Int): Fragment {
        // These type codes must match the ones RawResultFragment uses to pick a DAO, or the two
        // pages would load different records.
        return when (position) {
            0 -> {
                // For example, type 10 gives LocationCardFragment here, while RawResultFragment
                // reads the same id with geoPointDao and GeoPointRawObserver.
                when (resultType) {
                    1 -> {
                        ContactResultFragment().apply {
                            // Passing the adapter's Bundle gives the page the same type and id
                            // keys that RawResultFragment reads.
                            this.arguments = this@ResultPagerAdapter.arguments
                        }
                    }
                    2 -> {
                        EmailResultFragment().apply {
                            this.arguments = this@ResultPagerAdapter.arguments
                        }
                    }
                    4 -> {
                        PhoneCardFragment().apply {
                            this.arguments = this@ResultPagerAdapter.arguments
                        }
                    }
                    8 -> {
                        UrlResultFragment().apply {
                            this.arguments = this@ResultPagerAdapter.arguments
                        }
                    }
                    9 -> {
                        WifiResultFragment().apply {
                            this.arguments = this@ResultPagerAdapter.arguments
                        }
                    }
                    -1 -> {
                        IdCardResultFragment().apply {
                            this.arguments = this@ResultPagerAdapter.arguments
                        }
                    }
                    10 -> {
                        LocationCardFragment().apply {
                            this.arguments = this@ResultPagerAdapter.arguments
                        }
                    }
                    11 -> {
                        EventResultFragment().apply {
                            this.arguments = this@ResultPagerAdapter.arguments
                        }
                    }
                    6 -> {
                        SmsResultFragment().apply {
                            this.arguments = this@ResultPagerAdapter.arguments
                        }
                    }
                    12 -> {
                        LicenseCardFragment().apply {
                            this.arguments = this@ResultPagerAdapter.arguments
                        }
                    }
                    else -> {
                        // The fallback covers 0, 3, 5 and 7 and any unknown code; for a code such
                        // as 13 this page still appears, but RawResultFragment returns without
                        // loading, so the raw page stays empty.
                        ResultFragment().apply {
                            this.arguments = this@ResultPagerAdapter.arguments
                        }
                    }
                }
            }

            1 -> {
                // The raw page reads the same Bundle and picks its query from the same type code.
                RawResultFragment().apply {
                    this.arguments = this@ResultPagerAdapter.arguments
                }
            }
            else -> { Fragment() }

        }
    }
}
