/*
 * Drives the scan result sheet end to end under Robolectric, with native graphics and a fixed
 * phone-sized screen. scanAndSave encodes content with ZXing into a bitmap, decodes it with ML
 * Kit's BarcodeScanning and saves it through CameraViewModel.saveBarcode. It returns the Bundle
 * that showSheet hands to a ResultDetailFragment in a fresh activity. Pages are then found by
 * their adapter tag, their visible texts and buttons are read, and actions are pressed so the
 * started Intent or the clipboard can be checked. Room and the UI work on other threads, so reads
 * go through waitFor, which pumps the main looper. Each opened activity is torn down and Koin
 * stopped after every test.
 */
package app.history.dialog

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.contact.result.ContactResultFragment
import app.databinding.ImageLabelBinding
import app.coroutines.CoroutineContexts
import app.email.result.EmailResultFragment
import app.event.EventResultFragment
import app.idcard.IdCardResultFragment
import app.license.LicenseCardFragment
import app.location.LocationCardFragment
import app.phone.PhoneCardFragment
import app.result.ResultFragment
import app.base.AppPreferences
import app.scan.CameraViewModel
import app.security.CryptoUtils
import app.sms.SmsResultFragment
import app.url.UrlResultFragment
import app.wifiresult.WifiResultFragment
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.quavobex.readerqrfromimage.R
import com.quavobex.readerqrfromimage.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Opens the result sheet as the scan screen does: a code is drawn, decoded through the ML Kit
 * stand-in, saved with CameraViewModel.saveBarcode, and the sheet is shown with the Bundle that
 * the save returns; the pages are read off the screen and their buttons pressed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class ResultSheetTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read from Koin's global context on each use rather than kept in a field, since Koin is
     * stopped after every test.
     */
    private val db get() = GlobalContext.get().get<AppDatabase>()

    // Sheets left open would keep observing the app's one database in later tests.
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Pausing, stopping and destroying each activity ends its sheet's observers before Koin is
        // stopped.
        opened.forEach { it.pause().stop().destroy() }
        stopKoin()
    }

    /** A code, the page it opens with the title and fields it shows, and its action's Intent. */
    private class Case(
        val content: String,
        val format: BarcodeFormat,
        val page: Class<out Fragment>,
        val title: Int,
        val shown: List<String>,
        val button: Int? = null,
        val intent: (Intent) -> Unit = {},
    )

    /**
     * Runs the tasks queued on the main looper, where LiveData values arrive and fragment
     * transactions commit.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper, with short sleeps for Room's executors, until [ok] holds. */
    private fun <T> waitFor(read: () -> T, ok: (T) -> Boolean): T {
        // After five seconds it returns the last value read, so the caller's assertion reports
        // what was on screen instead of hanging.
        val end = System.currentTimeMillis() + 5000
        var value = read()
        while (!ok(value) && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(5)
            value = read()
        }
        return value
    }

    private fun scanAndSave(content: String, format: BarcodeFormat): Bundle {
        // The margin hint leaves a white border around the code for the decoder.
        val matrix = MultiFormatWriter().encode(content, format, 600, 400, mapOf(EncodeHintType.MARGIN to 10))
        // Sized from the matrix, whose dimensions can differ from the requested 600 by 400.
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width)
            // Set modules are opaque black and the rest opaque white.
            bitmap.setPixel(x, y, if (matrix[x, y]) 0xff000000.toInt() else 0xffffffff.toInt())
        val task = BarcodeScanning.getClient().process(InputImage.fromBitmap(bitmap, 0))
        // The looper is idled before the task's result is read. single() throws unless exactly one
        // barcode was decoded.
        idle()
        val barcode = task.result.single()
        // The scan screen saves the same way: blocking on the IO context for the sheet's Bundle.
        return runBlocking(CoroutineContexts.resultContext) { CameraViewModel(db).saveBarcode(barcode, false) }!!
    }

    private fun showSheet(bundle: Bundle): Pair<AppCompatActivity, ResultDetailFragment> {
        // Each controller goes into opened before setup, so teardown can destroy it even if a
        // later step fails.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also { opened += it }.setup().get()
        val sheet = ResultDetailFragment().apply { arguments = bundle }
        sheet.show(activity.supportFragmentManager, "ResultFragment")
        // Idling lets the show transaction and the pager's first page commit.
        idle()
        return activity to sheet
    }

    /**
     * FragmentStateAdapter tags each page "f" followed by its item id. With default ids equal to
     * positions, f0 is the first page and f1 the raw page.
     */
    private fun page(sheet: ResultDetailFragment, position: Int): Fragment? =
        sheet.childFragmentManager.findFragmentByTag("f$position")

    /** The texts of the TextViews shown and laid out with a height under [view], in screen order. */
    private fun texts(view: View?): List<String> = when {
        // Hidden views and views not yet laid out yield nothing, so waitFor keeps polling until
        // the page has been measured.
        view == null || !view.isShown || view.height == 0 -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Empty TextViews are dropped, so positions in the list count only texts that show. Index
        // 1 is read below as the date line.
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** The first view of [type] under [view] that shows [text]. */
    private fun <T : TextView> find(view: View, text: String, type: Class<T>): T? = when {
        // Matches the whole text exactly, not a substring.
        type.isInstance(view) && (view as TextView).text.toString() == text -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text, type) }
        else -> null
    }

    /** The Buttons under [view]. */
    private fun buttons(view: View): List<Button> = when (view) {
        is Button -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first item of the primary clip, or null when nothing has been copied.
     */
    private fun clipboard(): String? =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip?.getItemAt(0)?.text?.toString()

    /**
     * Formatted to the minute, in the pattern of the date the pages show, so the shown date can be
     * compared directly.
     */
    private fun minute(date: Date = Date()) = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(date)

    @Test
    fun everyTypeOpensItsPageWithItsFieldsAndAction() {
        // Born 30 years ago, the ID card issued at 26: it runs out at 40 (issued at ages 25 to 39).
        val born = Calendar.getInstance()[Calendar.YEAR] - 30
        // Each case gives the scanned content and format, the expected page class, its title and
        // shown fields, and optionally the action button's label with a check on the Intent it
        // starts.
        val cases = listOf(
            Case("hello world", BarcodeFormat.QR_CODE, ResultFragment::class.java, R.string.result_text,
                listOf("hello world"), R.string.text_search) {
                // The text action opens a web search with the text percent-encoded, so the space
                // becomes %20.
                assertEquals(Intent.ACTION_VIEW, it.action)
                assertEquals("https://www.google.com/search?q=hello%20world", it.dataString)
            },
            Case("9780306406157", BarcodeFormat.EAN_13, ResultFragment::class.java, R.string.result_isbn,
                listOf("9780306406157", "EAN_13")),
            Case("4006381333931", BarcodeFormat.EAN_13, ResultFragment::class.java, R.string.result_product,
                listOf("4006381333931", "EAN_13")),
            Case("BEGIN:VCARD\nVERSION:3.0\nN:Nguyen;An;Van;;\nORG:Quavobex\nTITLE:Dev\nTEL;TYPE=CELL:0901234567\n" +
                    "EMAIL:an@example.com\nURL:https://an.example.com\nADR:;;1 Le Loi;Ha Noi;;;VN\nEND:VCARD",
                BarcodeFormat.QR_CODE, ContactResultFragment::class.java, R.string.result_card,
                listOf("An Nguyen Van", "Quavobex", "Dev", "0901234567", "an@example.com", "https://an.example.com",
                    "1 Le Loi\nHa Noi\nVN"), R.string.text_add_contact) {
                // The vCard's N parts arrive as family, given and middle names and are shown given
                // name first. The add button opens the contacts insert screen with that name and
                // the company.
                assertEquals(Intent.ACTION_INSERT, it.action)
                assertEquals(ContactsContract.RawContacts.CONTENT_TYPE, it.type)
                assertEquals("An Nguyen Van", it.getStringExtra(ContactsContract.Intents.Insert.NAME))
                assertEquals("Quavobex", it.getStringExtra(ContactsContract.Intents.Insert.COMPANY))
            },
            Case("MATMSG:TO:an@example.com;SUB:Hello;BODY:See you;;", BarcodeFormat.QR_CODE,
                EmailResultFragment::class.java, R.string.result_email,
                listOf("an@example.com", "Hello", "See you"), R.string.text_email) {
                // MATMSG fields become a mailto: send, with the address in an array extra and the
                // subject in its own extra.
                assertEquals(Intent.ACTION_SENDTO, it.action)
                assertEquals("mailto:", it.dataString)
                assertEquals(listOf("an@example.com"), it.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
                assertEquals("Hello", it.getStringExtra(Intent.EXTRA_SUBJECT))
            },
            Case("tel:0901234567", BarcodeFormat.QR_CODE, PhoneCardFragment::class.java, R.string.result_phone,
                listOf("0901234567"), R.string.text_call) {
                // The call button only dials: ACTION_DIAL opens the dialer with the number filled
                // in.
                assertEquals(Intent.ACTION_DIAL, it.action)
                assertEquals("tel:0901234567", it.dataString)
            },
            Case("smsto:0901234567:Hi there", BarcodeFormat.QR_CODE, SmsResultFragment::class.java, R.string.result_sms,
                listOf("0901234567", "Hi there"), R.string.text_send) {
                // The message goes in the sms_body extra, while the URI keeps only the number.
                assertEquals(Intent.ACTION_SENDTO, it.action)
                assertEquals("smsto:0901234567", it.dataString)
                assertEquals("Hi there", it.getStringExtra("sms_body"))
            },
            Case("https://example.com/a", BarcodeFormat.QR_CODE, UrlResultFragment::class.java, R.string.result_url,
                listOf("https://example.com/a"), R.string.text_open) {
                assertEquals(Intent.ACTION_VIEW, it.action)
                assertEquals("https://example.com/a", it.dataString)
            },
            Case("WIFI:T:WPA;S:HomeNet;P:secret123;;", BarcodeFormat.QR_CODE, WifiResultFragment::class.java,
                R.string.result_wifi, listOf("HomeNet", "secret123"), R.string.text_connect) {
                // Connecting opens the system Wi-Fi settings and puts the password on the
                // clipboard.
                assertEquals(Settings.ACTION_WIFI_SETTINGS, it.action)
                assertEquals("secret123", clipboard())
            },
            Case("geo:21.0285,105.8542", BarcodeFormat.QR_CODE, LocationCardFragment::class.java,
                R.string.result_location, listOf("21.0285", "105.8542"), R.string.text_map) {
                assertEquals(Intent.ACTION_VIEW, it.action)
                // Only the prefix is checked, so the map URI may carry more after the coordinates.
                assertTrue(it.dataString, it.dataString!!.startsWith("geo:21.0285,105.8542"))
            },
            Case("BEGIN:VEVENT\nSUMMARY:Party\nDESCRIPTION:Cake\nLOCATION:Home\nDTSTART:20261224T180000\n" +
                    "DTEND:20261224T220000\nEND:VEVENT", BarcodeFormat.QR_CODE, EventResultFragment::class.java,
                R.string.result_event, listOf("Party", "Cake", "Home", "2026/12/24 18:00", "2026/12/24 22:00"),
                R.string.text_add_event) {
                assertEquals(Intent.ACTION_INSERT, it.action)
                assertEquals(CalendarContract.Events.CONTENT_URI, it.data)
                assertEquals("Party", it.getStringExtra(CalendarContract.Events.TITLE))
                // The expected start is built in the default time zone, so the zone-less DTSTART
                // must be read as local time. Both sides are compared in whole minutes.
                val start = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 24, 18, 0, 0) }
                assertEquals(start.timeInMillis / 60000, it.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) / 60000)
            },
            Case("@\n\u001e\rANSI 636014040002DL00410278ZC03190024DLDCSDOE\nDACJOHN\nDADQ\nDBB01011990\nDBA01012030\n" +
                    "DBD01012020\nDBC1\nDAG1 MAIN ST\nDAISACRAMENTO\nDAJCA\nDAK95814\nDAQD1234567\nDCGUSA\n",
                BarcodeFormat.PDF_417, LicenseCardFragment::class.java, R.string.result_license,
                listOf("JOHN", "PDF417", "DOE", "Q", "1 MAIN ST", "SACRAMENTO", "CA", "95814", "D1234567",
                    "01012020", "01012030", "01011990", "USA"), R.string.text_share) {
                // Shared as a picture of the page through the app's FileProvider.
                assertEquals(Intent.ACTION_CHOOSER, it.action)
                // The chooser wraps the actual send Intent under EXTRA_INTENT, which must carry a
                // PNG stream from the app's provider authority.
                val send = it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                assertEquals("image/png", send.type)
                val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
                assertEquals("com.quavobex.readerqrfromimage.provider", uri.authority)
            },
            Case("001099012345|123456789|Nguyen Van A|0101$born|Nam|Ha Noi|0101${born + 26}", BarcodeFormat.QR_CODE,
                IdCardResultFragment::class.java, R.string.result_cccd,
                listOf("001099012345", "123456789", "Nguyen Van A", "Nam", "01/01/$born", "01/01/${born + 26}",
                    "01/01/${born + 40}", "Ha Noi"), R.string.text_map) {
                // The ID card's map action sends the address as a query with zero coordinates.
                assertEquals(Intent.ACTION_VIEW, it.action)
                assertEquals("geo:0.0,0.0?q=Ha%20Noi", it.dataString)
            },
        )
        // Each case saves a new scan and opens its own sheet in a new activity. Earlier activities
        // stay open until teardown.
        for (case in cases) {
            // Read before the save, so the shown time may be this minute or the next one if the
            // minute turns during the case.
            val before = minute()
            val (activity, sheet) = showSheet(scanAndSave(case.content, case.format))
            // The title comes first, then the case's fields. containsAll ignores order and extra
            // texts such as labels.
            val expected = listOf(app.getString(case.title)) + case.shown
            val shown = waitFor({ texts(page(sheet, 0)?.view) }) { it.containsAll(expected) }
            // The first page's class is chosen from the type of the saved scan.
            assertEquals(case.content, case.page, page(sheet, 0)?.javaClass)
            assertTrue("${case.content}: $shown", shown.containsAll(expected))
            // The second text shown is the save time, and either minute around the save is
            // accepted.
            assertTrue("${case.content}: $shown", shown[1] in listOf(before, minute()))
            // Auto-copy is on by default: the page copies its text on opening.
            assertTrue("${case.content}: ${clipboard()}", clipboard()!!.contains(case.shown[0]))
            val view = page(sheet, 0)!!.requireView()
            // Every visible button must have a height and part of it inside the window, so no
            // button is pushed off the fixed screen.
            for (shown in buttons(view).filter { it.isShown }) {
                val onScreen = shown.height > 0 && shown.getGlobalVisibleRect(Rect())
                assertTrue("${case.content}: ${shown.text} off the screen", onScreen)
            }
            // Gives the y position in the window, so slot is the ad container's distance below the
            // page's top.
            fun top(of: View) = IntArray(2).also(of::getLocationInWindow)[1]
            val slot = top(view.findViewById(R.id.adsContainer)) - top(view)
            // The ad slot must begin inside the page rather than below its end.
            assertTrue("${case.content}: ad slot at $slot of ${view.height}", slot < view.height)
            // Cases with no action button stop here.
            val button = case.button ?: continue
            // The button is found by its label in the test's locale. Idling after the click lets
            // any posted work start the Intent.
            val action = find(page(sheet, 0)!!.requireView(), app.getString(button), Button::class.java)!!
            action.performClick()
            idle()
            // nextStartedActivity takes the Intent off the activity's shadow, so each case checks
            // only what its own click started.
            case.intent(shadowOf(activity).nextStartedActivity ?: error("${case.content}: no Intent"))
        }
    }

    @Test
    fun idCardIsSavedEncryptedWithAnExpiryByAgeBand() {
        // Dates in the scan are written day, month, year on the first of January. Birth year is
        // this year minus age, and issue year is this year minus yearsAgo.
        val year = Calendar.getInstance()[Calendar.YEAR]
        // The age at issue counts years only: 24 runs to 25, 25 and 39 to 40, 59 to 60, 60 never
        // runs out. Issued at 20, a card of a holder now 30 ran out at 25.
        val expiries = mapOf((0 to 24) to "01/01/${year + 1}", (0 to 25) to "01/01/${year + 15}",
            (0 to 59) to "01/01/${year + 1}", (0 to 60) to "Không thời hạn", (10 to 30) to "01/01/${year - 5}")
        for ((ages, expiry) in expiries) {
            // For example, (0 to 25) is born 25 years back and issued this year at 25, so the card
            // runs until the holder turns 40, this year plus 15.
            val (yearsAgo, age) = ages
            val bundle = scanAndSave("001099012345|123456789|Nguyen Van A|0101${year - age}|Nam|Ha Noi|" +
                "0101${year - yearsAgo}", BarcodeFormat.QR_CODE)
            // An ID card save puts -1 as the result type in the Bundle and the card's row id under
            // SCANNING_RESULT_ID.
            assertEquals(-1, bundle.getInt("SCANNING_RESULT_TYPE"))
            val saved = db.cccdDao().findById(bundle.getLong("SCANNING_RESULT_ID"))
            // An empty observer keeps the LiveData active, so its value fills in while waitFor
            // pumps.
            saved.observeForever {}
            val card = waitFor({ saved.value }) { it != null }!!
            assertEquals("age $age, issued $yearsAgo years ago", expiry, card.expiryDate)
            // The issue date is stored as day/month/year with slashes.
            assertEquals("01/01/${year - yearsAgo}", card.issueDate)
            // Name and numbers are stored encrypted, so none matches the scanned text, and
            // CryptoUtils.decrypt turns each back into it.
            assertTrue(card.name != "Nguyen Van A" && card.cardNumber != "001099012345")
            assertEquals(listOf("Nguyen Van A", "001099012345", "123456789"),
                listOf(card.name, card.cardNumber, card.oldCardNumber).map(CryptoUtils::decrypt))
        }
    }

    @Test
    fun copyAllKeepsAFieldWhoseLabelIsMissing() {
        val (_, sheet) = showSheet(scanAndSave("hello world", BarcodeFormat.QR_CODE))
        // Waits until the first page has made its view before using its inflater.
        val page = waitFor({ page(sheet, 0) }) { it?.view != null } as ResultFragment
        // Inflated on its own, this field has a title but no label set. formatEntries must still
        // output the title followed by a newline.
        val field = DataBindingUtil.inflate<ImageLabelBinding>(page.layoutInflater, R.layout.lyt_textview_label_cmm, null, false)
        field.setTitle("hello world")
        assertEquals("hello world\n", page.formatEntries(field))
    }

    @Test
    fun aPageDestroyedBeforeItMadeItsViewLeavesQuietly() {
        // Its activity is destroyed before it starts, so the page never makes its view.
        val created = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // commitNow attaches the page while the activity has only been created. Destroying the
        // activity must then pass without throwing, which is the whole check.
        created.get().supportFragmentManager.beginTransaction().add(RawResultFragment(), "page").commitNow()
        created.destroy()
    }

    @Test
    fun nothingIsCopiedOnOpeningWhileAutoCopyIsOff() {
        // Set before the scan, so the page reads auto-copy as off when it opens.
        AppPreferences.putBoolean("AUTO_COPY_KEY", false)
        val (_, sheet) = showSheet(scanAndSave("hello world", BarcodeFormat.QR_CODE))
        // Waits for the text to show, proving that the page opened, before checking that the
        // clipboard is still empty.
        assertTrue(waitFor({ texts(page(sheet, 0)?.view) }) { "hello world" in it }.contains("hello world"))
        assertEquals(null, clipboard())
    }

    @Test
    fun favouriteToggleIsSavedOnTheHistoryRow() {
        val bundle = scanAndSave("hello world", BarcodeFormat.QR_CODE)
        val (_, sheet) = showSheet(bundle)
        // The history row's id comes in the Bundle under SCANNING_HISTORY_ID. It is observed so
        // its value keeps updating.
        val history = db.historyDao().findById(bundle.getLong("SCANNING_HISTORY_ID"))
        history.observeForever {}
        val toggle = sheet.binding.toggleButton
        // A new scan starts out not favourite. Each click must flip isFavorite in the database,
        // and the toggle shows the checked state.
        assertEquals(false, waitFor({ history.value }) { it != null }!!.isFavorite)
        toggle.performClick()
        assertEquals(true, waitFor({ history.value!!.isFavorite }) { it })
        assertTrue(toggle.isChecked)
        toggle.performClick()
        assertEquals(false, waitFor({ history.value!!.isFavorite }) { !it })
    }

    @Test
    fun rawPageShowsRawValueDateAndFormatAndCopiesTheRawValue() {
        val before = minute()
        val (_, sheet) = showSheet(scanAndSave("tel:0901234567", BarcodeFormat.QR_CODE))
        // Position 1 is the raw page, and moving the pager there creates it.
        sheet.binding.viewPager.currentItem = 1
        val expected = listOf(app.getString(R.string.text_raw_data), "QR_CODE", "tel:0901234567")
        val shown = waitFor({ texts(page(sheet, 1)?.view) }) { it.containsAll(expected) }
        assertTrue("$shown", shown.containsAll(expected))
        // Index 1 holds the scan time here too, and either minute around the save is accepted.
        assertTrue("$shown", shown[1] in listOf(before, minute()))
        // Within the sheet's bounds, under the page's top bar, where a person sees it.
        val raw = find(page(sheet, 1)!!.requireView(), "tel:0901234567", TextView::class.java)!!
        assertTrue(raw.getGlobalVisibleRect(Rect()))
        // The raw page's copy button puts the raw value itself on the clipboard.
        find(page(sheet, 1)!!.requireView(), app.getString(R.string.text_copy), Button::class.java)!!.performClick()
        assertEquals("tel:0901234567", clipboard())
    }
}
