/*
 * Checks the history and favourites screen under Robolectric against the same database singleton
 * the screen reads. Each test empties that database and seeds rows, either through
 * CameraViewModel.saveBarcode on QR pictures drawn by zxing or through the DAOs directly. It then
 * opens ReviewActivity from the scan screen's history button or from an intent carrying
 * REVIEW_TYPE. Lists, empty labels and the result sheet fill in asynchronously, so each check on
 * them goes through waitUntil, which pumps the main looper until a condition holds. Every
 * controller a test adds to opened is destroyed afterwards, before Koin is stopped.
 */
package com.quavobex.readerqrfromimage.presentation.review

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.HistoryEntity
import app.data.TextEntity
import app.history.dialog.ResultDetailFragment
import app.scan.CameraViewModel
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.quavobex.readerqrfromimage.R
import com.quavobex.readerqrfromimage.database.AppDatabase
import com.quavobex.readerqrfromimage.scan.CameraScanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The history and favourites screen, reached from the scan screen and fed by the app's saves. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReviewActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        // Room refuses clearAllTables on the main thread, hence the IO dispatcher; without the
        // clear, rows saved by an earlier test would appear in this test's lists.
        db = AppDatabase.getInstance(app)
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
    }

    // Screens left open would keep observing the app's one database in later tests.
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Takes each listed screen down the lifecycle in order; only controllers a test appended
        // to opened are closed.
        opened.forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    /** Runs the main looper, its clock included, until [done] holds. */
    private fun waitUntil(done: () -> Boolean) {
        // The 5 s budget is wall-clock time. Each pass moves the looper's clock 20 ms so delayed
        // work runs, and the sleep lets Room and ML Kit threads deliver; a condition met on the
        // third pass returns after 60 ms of looper time, one never met throws
        // IllegalStateException "timed out".
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    /** A QR picture of [text] drawn by zxing and read back by the ML Kit stand-in. */
    private fun scanned(text: String): Barcode {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        // BitMatrix marks dark modules true; all 200 by 200 pixels are set, so none stays
        // transparent.
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val task = BarcodeScanning.getClient().process(InputImage.fromBitmap(bitmap, 0))
        waitUntil { task.isComplete }
        // single() fails the test unless exactly one code was read from the picture.
        return task.result.single()
    }

    private fun RecyclerView.row(position: Int): View {
        // The holder exists only once the adapter has its rows and the list has laid them out, so
        // this waits for both.
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun tapOpensSheetFor(review: ReviewActivity, row: View, saved: Bundle) {
        row.performClick()
        waitUntil { review.supportFragmentManager.findFragmentByTag("ResultFragment") != null }
        val sheet = review.supportFragmentManager.findFragmentByTag("ResultFragment") as ResultDetailFragment
        assertTrue(sheet.dialog!!.isShowing)
        val args = sheet.requireArguments()
        // Bundles have no value equality, so both become key-to-value maps: a missing or extra
        // key, or an Int where a Long was put, makes them differ.
        assertEquals(saved.keySet().associateWith { saved.get(it) }, args.keySet().associateWith { args.get(it) })
        sheet.dismiss()
        waitUntil { review.supportFragmentManager.findFragmentByTag("ResultFragment") == null }
    }

    @Test
    fun historyButtonListsSavedScansNewestFirstAndATapOpensTheSheet() {
        val viewModel = CameraViewModel(db)
        // The non-null result is the bundle the sheet should get for this row; hello is saved with
        // false and the YouTube link with true, which the rows below show as a hidden and a
        // visible markStaticImage.
        val text = runBlocking { viewModel.saveBarcode(scanned("hello"), false) }!!
        runBlocking { viewModel.saveBarcode(scanned("https://www.youtube.com/watch?v=1"), true) }

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(CameraScanActivity::class.java).also { opened += it }.setup().get()
        scan.findViewById<View>(R.id.imgHistory).performClick()
        val intent = shadowOf(scan).nextStartedActivity
        assertEquals(ReviewActivity::class.java.name, intent.component!!.className)
        // The history button asks for type 1; 0 is only getIntExtra's fallback, so a missing extra
        // fails here.
        assertEquals(1, intent.getIntExtra("REVIEW_TYPE", 0))
        val review = Robolectric.buildActivity(ReviewActivity::class.java, intent).also { opened += it }.setup().get()

        assertEquals(0, review.binding.vpgReview.currentItem)
        assertEquals(app.getString(R.string.text_history), review.binding.txtTitle.text.toString())
        val list = review.findViewById<RecyclerView>(R.id.rcvHistory)
        val newest = list.row(0)
        val older = list.row(1)
        // Newest first: row 0 is the YouTube link saved second, row 1 the text saved first.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals(listOf(app.getString(R.string.text_youtube), "QR_CODE", View.VISIBLE),
            listOf(newest.text(R.id.rowReviewText), newest.text(R.id.rowReviewFormat),
                newest.findViewById<View>(R.id.markStaticImage).visibility))
        assertEquals(listOf(app.getString(R.string.result_text), "QR_CODE", View.GONE),
            listOf(older.text(R.id.rowReviewText), older.text(R.id.rowReviewFormat),
                older.findViewById<View>(R.id.markStaticImage).visibility))
        // Four-digit year, then two-digit fields: a slash-separated date and a colon-separated
        // time.
        assertTrue(older.text(R.id.rowReviewTime).matches(Regex("\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}")))
        val empty = (list.parent as View).findViewById<View>(R.id.txtEmpty)
        // The empty label sits in the same page as the list; the test waits for it to leave
        // VISIBLE rather than asserting at once.
        waitUntil { empty.visibility != View.VISIBLE }

        tapOpensSheetFor(review, older, text)
    }

    @Test
    fun favouritesOpenFromType2AndClearEmptiesOnlyThePageShown() {
        val history = db.historyDao()
        // Expected sheet arguments for the favourite, put with the types the sheet is compared on:
        // an Int type and Long ids, the history id being the one insert returned.
        val favourite = runBlocking {
            val textId = db.textDao().insert(TextEntity(rawValue = "fav", displayValue = "fav", format = 256))
            val row = HistoryEntity(type = 0, resultId = textId, format = 256, displayValue = "fav", isFavorite = true)
            Bundle().apply {
                putInt("SCANNING_RESULT_TYPE", 0)
                putLong("SCANNING_RESULT_ID", textId)
                putLong("SCANNING_HISTORY_ID", history.insert(row))
            }
        }
        // A non-favourite row, so the favourites page holds one item and history two.
        runBlocking {
            val textId = db.textDao().insert(TextEntity(rawValue = "plain", displayValue = "plain", format = 256))
            history.insert(HistoryEntity(type = 0, resultId = textId, format = 256, displayValue = "plain"))
        }
        val intent = Intent(app, ReviewActivity::class.java).putExtra("REVIEW_TYPE", 2)
        val review = Robolectric.buildActivity(ReviewActivity::class.java, intent).also { opened += it }.setup().get()
        val binding = review.binding

        assertEquals(1, binding.vpgReview.currentItem)
        assertEquals(app.getString(R.string.text_favorite), binding.txtTitle.text.toString())
        assertTrue(binding.bottomNavigation.menu.findItem(R.id.menuFavorite).isChecked)
        val favourites = review.findViewById<RecyclerView>(R.id.rcvFavorite)
        val favouritesPage = favourites.parent as View
        tapOpensSheetFor(review, favourites.row(0), favourite)
        assertEquals(1, favourites.adapter!!.itemCount)
        assertEquals(View.GONE, favouritesPage.findViewById<View>(R.id.txtEmpty).visibility)

        binding.btnClear.performClick()
        val emptyFavourites = favouritesPage.findViewById<TextView>(R.id.txtEmpty)
        // Clear acts on the favourites page that is shown.
        waitUntil { favourites.adapter!!.itemCount == 0 && emptyFavourites.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.text_empty), emptyFavourites.text.toString())

        binding.bottomNavigation.selectedItemId = R.id.menuHistory
        // rcvHistory may not exist until the pager has built page 0 after the switch.
        waitUntil { binding.vpgReview.currentItem == 0 && review.findViewById<View>(R.id.rcvHistory) != null }
        assertEquals(app.getString(R.string.text_history), binding.txtTitle.text.toString())
        val list = review.findViewById<RecyclerView>(R.id.rcvHistory)
        // Both rows, fav and plain, are still listed, so clearing favourites left the favourite's
        // row in history.
        waitUntil { list.adapter?.itemCount == 2 }
        val emptyHistory = (list.parent as View).findViewById<TextView>(R.id.txtEmpty)
        waitUntil { emptyHistory.visibility != View.VISIBLE }

        binding.btnClear.performClick()
        // An alpha of 1 means the label's fade-in has ended, not only that it became visible.
        waitUntil { list.adapter!!.itemCount == 0 && emptyHistory.visibility == View.VISIBLE && emptyHistory.alpha == 1f }
        assertEquals(app.getString(R.string.text_empty), emptyHistory.text.toString())

        binding.btnBack.performClick()
        // The back button finishes the screen during the click itself, with no looper pass.
        assertTrue(review.isFinishing)
    }
}
