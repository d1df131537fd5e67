/*
 * Exercises the Room DAOs of the app's database singleton under Robolectric. Each entity type is
 * inserted and read back through its LiveData query, and a contact's child rows are joined back to
 * it. Updates are matched on row id, and the history list orders the latest insert first, with
 * soft delete kept apart from favourites. The database is a shared instance, so every table is
 * cleared before each test and Koin is stopped after it. Every read goes through await, which
 * pumps the main looper until the LiveData emits.
 */
package app.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.data.*
import com.quavobex.readerqrfromimage.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Saves and reads each table through the DAOs of AppDatabase.getInstance, as the app does. */
@RunWith(RobolectricTestRunner::class)
class DaoTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication())
        // Room refuses clearAllTables on the main thread, so it runs on the IO dispatcher and the
        // test blocks on it. Without it, rows from earlier tests would change the ids and lists
        // checked here.
        runBlocking(Dispatchers.IO) { db.clearAllTables() }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Observes until the first emission, idling the main looper where LiveData delivers and
     * sleeping briefly so Room's query thread can run. After five seconds it gives up and returns
     * null, so a caller's !! fails at once instead of hanging.
     */
    private fun <T> LiveData<T>.await(): T? {
        var value: T? = null
        var emitted = false
        val observer = Observer<T> { value = it; emitted = true }
        observeForever(observer)
        val end = System.currentTimeMillis() + 5000
        while (!emitted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Removing the observer stops this query from staying live into later steps.
        removeObserver(observer)
        return value
    }

    @Test
    fun eachTypeIsSavedAndReadBackById() = runBlocking {
        val date = "2026/12/16 09:30"
        val text = TextEntity(rawValue = "hello", displayValue = "hello", format = 256, createDate = date)
        // insert returns the new row id, which findById then uses to read the row back.
        val read = db.textDao().findById(db.textDao().insert(text)).await()!!
        assertEquals(listOf("hello", 256, date), listOf(read.rawValue, read.format, read.createDate))

        val sms = SmsEntity(rawValue = "smsto:1:hi", message = "hi", phoneNumber = "1", createDate = date)
        var id = db.smsDao().insert(sms)
        // Comparing against a copy carrying the returned id checks that every column round-trips.
        // The key field is id here and on the license, and rowId on the other entities.
        assertEquals(sms.copy(id = id), db.smsDao().findSmsLiveById(id).await())
        val cccd = CccdEntity(rawValue = "a|b", name = "enc", cardNumber = "001", expiryDate = "x", createDate = date)
        id = db.cccdDao().insert(cccd)
        assertEquals(cccd.copy(rowId = id), db.cccdDao().findById(id).await())
        val wifi = WifiEntity(rawValue = "WIFI:S:net;", ssid = "net", password = "pw", encryptionType = 2)
        id = db.wifiDao().insert(wifi)
        assertEquals(wifi.copy(rowId = id), db.wifiDao().findByRowId(id).await())
        val geo = GeoPointEntity(rawValue = "geo:1.5,2.5", latitude = 1.5, longitude = 2.5)
        id = db.geoPointDao().insert(geo)
        assertEquals(geo.copy(rowId = id), db.geoPointDao().findByRowId(id).await())
        val event = EventEntity(summary = "Party", location = "Home", startTime = "s", endTime = "e")
        id = db.eventDao().insert(event)
        assertEquals(event.copy(rowId = id), db.eventDao().findById(id).await())
        val license = LicenseEntity(firstName = "Ann", licenseNumber = "L1", country = "USA")
        id = db.licenseDao().insert(license) as Long
        assertEquals(license.copy(id = id), db.licenseDao().observeById(id).await())
        val email = EmailEntity(address = "a@b.c", subject = "s", body = "b", type = 1)
        id = db.emailDao().insert(email)
        assertEquals(email.copy(rowId = id), db.emailDao().findById(id).await())
        val phone = PhoneEntity(phoneNumber = "123", type = 2)
        id = db.phoneDao().insert(phone)
        assertEquals(phone.copy(rowId = id), db.phoneDao().observePhone(id).await())
        val url = UrlEntity(title = "t", url = "https://x.y")
        id = db.urlDao().insert(url)
        assertEquals(url.copy(rowId = id), db.urlDao().findById(id).await())

        // Each child row points at the contact through contactId. The joined read must bring back
        // every list, and each is compared with the single value inserted for it.
        val contactId = db.contactDao().insert(ContactEntity(firstName = "Ann", organization = "Org"))
        db.phoneDao().insert(PhoneEntity(phoneNumber = "555", contactId = contactId))
        db.emailDao().insert(EmailEntity(address = "ann@x.y", contactId = contactId))
        db.urlDao().insert(UrlEntity(url = "https://ann.x", contactId = contactId))
        db.addressDao().insert(AddressEntity(addressLines = "1 Road", contactId = contactId))
        val contact = db.contactDao().findContactLiveById(contactId).await()!!
        assertEquals("Org", contact.contact.organization)
        assertEquals(listOf("555", "ann@x.y", "https://ann.x", "1 Road"),
            listOf(contact.phonesText(), contact.emailsText(), contact.urlsText(), contact.addressesText()))
    }

    @Test
    fun updatesAreMatchedByRowId() = runBlocking {
        val id = db.phoneDao().insert(PhoneEntity(phoneNumber = "1"))
        // update takes an array and matches on rowId, so a fresh entity with the same rowId
        // replaces the stored number.
        db.phoneDao().update(arrayOf(PhoneEntity(rowId = id, phoneNumber = "2")))
        assertEquals("2", db.phoneDao().observePhone(id).await()!!.phoneNumber)
    }

    @Test
    fun historyListsNewestFirstAndClears() = runBlocking {
        val history = db.historyDao()
        // The later insert must come first in getAll.
        val first = history.insert(HistoryEntity(type = 0, displayValue = "one", isFavorite = true))
        val second = history.insert(HistoryEntity(type = 8, displayValue = "two"))
        assertEquals(listOf(second, first), history.getAll().await()!!.map { it.rowId })
        // The second row becomes a favourite by updating a copy of its stored row. With both rows
        // now favourites, the later one again lists first.
        history.update(arrayOf(history.findById(second).await()!!.copy(isFavorite = true)))
        assertEquals(listOf(second, first), history.getFavorites().await()!!.map { it.rowId })

        // markAllDeleted hides the rows from getAll but not from getFavorites. clearFavorites then
        // empties the favourites, yet the first row can still be found by id with isDeleted true.
        history.markAllDeleted()
        assertEquals(emptyList<HistoryEntity>(), history.getAll().await())
        assertEquals(2, history.getFavorites().await()!!.size)
        history.clearFavorites()
        assertEquals(emptyList<HistoryEntity>(), history.getFavorites().await())
        assertEquals(true, history.findById(first).await()!!.isDeleted)
    }
}
