/*
 * Hosts a two-page pager and keeps it in step with the bottom navigation. Picking a menu item
 * moves the pager, and each page change checks the matching item and copies its title into the
 * header. The clear button works on whichever page is shown, through the shared database's history
 * DAO.
 */
package com.quavobex.readerqrfromimage.presentation.review

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.databinding.ReviewActivityBinding
import app.favorites.FavoriteFragment
import app.history.ui.HistoryFragment
import com.quavobex.readerqrfromimage.R
import com.quavobex.readerqrfromimage.database.AppDatabase
import kotlinx.coroutines.runBlocking

/**
 * Shows the history page (REVIEW_TYPE 1) or the favourites page (REVIEW_TYPE 2); the bottom
 * navigation switches them, clear empties the page shown, back finishes.
 */
class ReviewActivity : BaseActivity() {

    lateinit var binding: ReviewActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ReviewActivityBinding>(this, R.layout.activity_review)
        binding.setActivity(this)
        binding.vpgReview.adapter = ReviewPagerAdapter(this)
        binding.bottomNavigation.inflateMenu(R.menu.menu_review)
        binding.bottomNavigation.setOnNavigationItemSelectedListener {
            // Any item other than menuFavorite leads to page 0. Returning true keeps the tapped
            // item shown as selected.
            binding.vpgReview.currentItem = if (it.itemId == R.id.menuFavorite) 1 else 0
            true
        }
        binding.vpgReview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Uses position as the menu index, so the items in R.menu.menu_review must follow
                // the pager's order: history first, favourites second.
                val item = binding.bottomNavigation.menu.getItem(position)
                item.isChecked = true
                binding.txtTitle.text = item.title
            }
        })
        binding.btnClear.setOnClickListener {
            val historyDao = AppDatabase.getInstance(this).historyDao()
            // runBlocking holds the main thread until the DAO call inside it finishes.
            runBlocking {
                if (binding.vpgReview.currentItem == 0) historyDao.markAllDeleted()
                else historyDao.clearFavorites()
            }
        }
        // The scan screen's history button sends 1; 2 opens the favourites.
        binding.vpgReview.setCurrentItem(if (intent.getIntExtra("REVIEW_TYPE", 1) == 2) 1 else 0, false)
    }

    /**
     * Page 0 is the history list, page 1 the favourites.
     */
    class ReviewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

        /**
         * Must equal the number of items in the bottom menu, because onPageSelected reads the menu
         * item at each page position.
         */
        override fun getItemCount() = 2

        /**
         * Every position other than 0 gets the favourites page.
         */
        override fun createFragment(position: Int): Fragment =
            if (position == 0) HistoryFragment() else FavoriteFragment()
    }
}
