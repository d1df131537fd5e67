/*
 * Saves one ML Kit barcode scan to the app database and returns a Bundle that points at the saved
 * rows. saveBarCode branches on the barcode's valueType and builds a matching entity from the
 * library's parsed fields. It inserts that entity through the DAO for its table, and the Long that
 * insert returns becomes the result id. A history row is then written that pairs the stored type
 * with that id, and both ids plus the type go into the Bundle. In the plain-text branch the type
 * can be rewritten to -1 or 8 before the history row and Bundle are built.
 */
package app.scan

import adapter.formatDateTime
import android.os.Bundle
import app.data.AddressEntity
import app.data.CccdEntity
import app.data.ContactEntity
import app.data.EmailEntity
import app.data.EventEntity
import app.data.GeoPointEntity
import app.data.HistoryEntity
import app.data.LicenseEntity
import app.data.WifiEntity
import app.data.PhoneEntity
import app.data.SmsEntity
import app.data.TextEntity
import app.data.UrlEntity
import app.security.CryptoUtils
import com.google.mlkit.vision.barcode.common.Barcode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * Holds a single scan result, the view model whose database supplies every DAO, and a flag that is
 * copied into the history row's isStatic field. Nothing is cached between calls, so each call to
 * saveBarCode runs all of its inserts again.
 */
class BarcodeSaver(
    private val scanResult: Barcode,

    private val viewModel: CameraViewModel,

    private val isScanImage: Boolean
) {

    /**
     * Returns null when the value type falls to the else branch; otherwise it returns a Bundle
     * after all inserts have run. Being a suspend function, it can only be called from a coroutine
     * or from another suspend function.
     */
    suspend fun saveBarCode(): Bundle? {
        // Each createDate below uses Locale.US, so the digits are ASCII whatever the device locale
        // is. The pattern "yyyy/MM/dd HH:mm" is accurate to the minute.
        val db = viewModel.database
        // Declared var because the text branch can replace it. The replaced value, not the
        // scanner's, is what the history row and the returned Bundle carry.
        var type = scanResult.valueType

        //SCANNING ENTITY ID
        val id: Long = when (type) {

            // The scanner's whole Barcode is handed to TextEntity, unlike the other branches,
            // which pick fields and default missing ones to empty strings. Value types 3 and 5
            // take this same path.
            0 -> {
                val textDao = db.textDao()
                textDao.insert(TextEntity(scanResult))
            }

            // The contact row is inserted first because its generated id is needed as contactId on
            // every phone, e-mail, url and address row written after it.
            1 -> {
                val contactDao = db.contactDao()
                // Shadows nothing outside this block. This is the contact's row id, used both as
                // the foreign key for the child rows and as the branch's result.
                val id = contactDao.insert(
                    ContactEntity(
                        rawValue = scanResult.rawValue ?: "",
                        displayValue = scanResult.displayValue ?: "",
                        format = scanResult.format,
                        middleName = scanResult.contactInfo?.name?.middle ?: "",
                        firstName = scanResult.contactInfo?.name?.first ?: "",
                        lastName = scanResult.contactInfo?.name?.last ?: "",
                        organization = scanResult.contactInfo?.organization ?: "",
                        title = scanResult.contactInfo?.title ?: "",
                        createDate = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )

                // The contact's phones, e-mails, urls and addresses are stored linked to the new contact id
                run {
                    // Written before the result bundle is returned. Each child row gets its own
                    // timestamp, which may differ from the contact's.
                    scanResult.contactInfo?.phones?.forEach { entry ->
                        val phoneDao = db.phoneDao()
                        // Phone rows under a contact keep only number, type and contactId, with no
                        // raw or display value, unlike the standalone phone branch further down.
                        phoneDao.insert(
                            PhoneEntity(
                                phoneNumber = entry.number ?: "",
                                type = entry.type,
                                contactId = id,
                                createDate = SimpleDateFormat(
                                    "yyyy/MM/dd HH:mm",
                                    Locale.US
                                ).format(Calendar.getInstance().time)
                            )
                        )
                    }
                    // One row per entry: a contact with two e-mail addresses adds two EmailEntity
                    // rows, both carrying the same contactId.
                    scanResult.contactInfo?.emails?.forEach { email ->
                        val emailDao = db.emailDao()
                        emailDao.insert(
                            EmailEntity(
                                address = email.address ?: "",
                                subject = email.subject ?: "",
                                body = email.body ?: "",
                                type = email.type,
                                contactId = id,
                                createDate = SimpleDateFormat(
                                    "yyyy/MM/dd HH:mm",
                                    Locale.US
                                ).format(Calendar.getInstance().time)
                            )
                        )
                    }
                    // Each url string is stored as it is, and no title is set, unlike url rows
                    // written by the url branches.
                    scanResult.contactInfo?.urls?.forEach { url ->
                        val urlDao = db.urlDao()
                        urlDao.insert(
                            UrlEntity(
                                url = url,
                                contactId = id,
                                createDate = SimpleDateFormat(
                                    "yyyy/MM/dd HH:mm",
                                    Locale.US
                                ).format(Calendar.getInstance().time)
                            )
                        )
                    }
                    // The address lines are joined with joinToString's default ", " separator, so
                    // ["12 Main St", "Springfield"] is stored as "12 Main St, Springfield".
                    scanResult.contactInfo?.addresses?.forEach { address ->
                        val addressDao = db.addressDao()
                        addressDao.insert(
                            AddressEntity(
                                type = address.type,
                                addressLines = address.addressLines.joinToString(),
                                contactId = id,
                                createDate = SimpleDateFormat(
                                    "yyyy/MM/dd HH:mm",
                                    Locale.US
                                ).format(Calendar.getInstance().time)
                            )
                        )
                    }
                }
                // The branch yields the contact's id, so the history row points at the contact and
                // not at any child row.
                id
            }

            // When the scanner supplies no e-mail object, every field falls back to an empty
            // string and the type falls back to 0.
            2 -> {
                val emailDao = db.emailDao()
                emailDao.insert(
                    EmailEntity(
                        rawValue = scanResult.rawValue ?: "",
                        displayValue = scanResult.displayValue ?: "",
                        format = scanResult.format,
                        address = scanResult.email?.address ?: "",
                        subject = scanResult.email?.subject ?: "",
                        body = scanResult.email?.body ?: "",
                        type = scanResult.email?.type ?: 0,
                        createDate = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            // Stored the same way as value type 0, through TextEntity built from the whole
            // Barcode.
            3 -> {
                val textDao = db.textDao()
                textDao.insert(TextEntity(scanResult))
            }

            // A missing phone object gives an empty number and a type of 0.
            4 -> {
                val phoneDao = db.phoneDao()
                phoneDao.insert(
                    PhoneEntity(
                        rawValue = scanResult.rawValue ?: "",
                        displayValue = scanResult.displayValue ?: "",
                        format = scanResult.format,
                        phoneNumber = scanResult.phone?.number ?: "",
                        type = scanResult.phone?.type ?: 0,
                        createDate = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            // Stored the same way as value types 0 and 3.
            5 -> {
                val textDao = db.textDao()
                textDao.insert(TextEntity(scanResult))
            }

            // Message and phone number default to empty strings when the scanner gives no SMS
            // data.
            6 -> {
                val smsDao = db.smsDao()
                smsDao.insert(
                    SmsEntity(
                        rawValue = scanResult.rawValue ?: "",
                        displayValue = scanResult.displayValue ?: "",
                        format = scanResult.format,
                        message = scanResult.sms?.message ?: "",
                        phoneNumber = scanResult.sms?.phoneNumber ?: "",
                        createDate = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            // Three outcomes are tried in order: seven '|' fields become an ID card row, otherwise
            // a URL-shaped display value becomes a url row, and otherwise the text is stored as
            // plain text.
            7 -> {
                // Kotlin's split keeps empty pieces, so "a||b" yields three parts. Any text with
                // exactly six '|' characters therefore passes the size check, even if some fields
                // are empty.
                val lines = scanResult.displayValue?.let {
                    it.split("|")
                }
                // Text with seven '|'-separated fields is stored as an ID card record
                if (lines != null && lines.size == 7) {
                    // -1 is written as the type, so the history row and the Bundle mark this row
                    // as an ID card record rather than as text.
                    type = -1
                    val cccdDao = db.cccdDao()

                    // The fields are read by position: 0 card number, 1 old card number, 2 name, 3
                    // birth date, 4 gender, 5 address, 6 issue date. Only the name and the two
                    // card numbers pass through CryptoUtils.encrypt. Gender and address are stored
                    // as read.
                    cccdDao.insert(
                        CccdEntity(
                            rawValue = scanResult.rawValue ?: "",
                            displayValue = scanResult.displayValue ?: "",
                            format = scanResult.format,
                            name = CryptoUtils.encrypt(lines[2]),
                            cardNumber = CryptoUtils.encrypt(lines[0]),
                            oldCardNumber = CryptoUtils.encrypt(lines[1]),

                            birthDate = try {
                                // This reformats ddMMyyyy into dd/MM/yyyy, so "15081990" becomes
                                // "15/08/1990". An empty or non-numeric field throws and stores
                                // "". SimpleDateFormat parses leniently by default, so "32011990"
                                // rolls over to "01/02/1990" instead of failing.
                                SimpleDateFormat(
                                    "dd/MM/yyyy",
                                    Locale.US
                                ).format(
                                    SimpleDateFormat(
                                        "ddMMyyyy",
                                        Locale.US
                                    ).parse(lines[3])!!
                                )
                            } catch (e: Exception) {
                                ""
                            },

                            gender = lines[4],
                            address = lines[5],
                            issueDate = try {
                                // Converted the same way as the birth date, with "" stored when
                                // parsing throws.
                                SimpleDateFormat(
                                    "dd/MM/yyyy",
                                    Locale.US
                                ).format(
                                    SimpleDateFormat(
                                        "ddMMyyyy",
                                        Locale.US
                                    ).parse(lines[6])!!
                                )
                            } catch (e: Exception) {
                                ""
                            },

                            // Expiry is derived from the holder's age in years when the card
                            // was issued
                            expiryDate = try {
                                // Expiry is worked out from the birth date in field 3, plus the
                                // band of the age at the issue date in field 6.
                                val date =
                                    SimpleDateFormat("ddMMyyyy", Locale.US).parse(lines[3])!!
                                // A fresh Calendar is used here because add() below changes it in
                                // place, and that moved date is what gets formatted.
                                val birth = Calendar.getInstance()
                                birth.time = date
                                val issued = Calendar.getInstance()
                                // If either the birth date or the issue date fails to parse, the
                                // exception skips the age bands and the expiry date becomes "".
                                issued.time = SimpleDateFormat("ddMMyyyy", Locale.US).parse(lines[6])!!

                                // Age is taken from the year numbers only, so day and month are
                                // ignored. Someone whose birthday had not come yet in the issue
                                // year still counts as a year older.
                                val age = issued[Calendar.YEAR] - birth[Calendar.YEAR]

                                // Bands are exclusive at the top. By year, an age of 24 gives
                                // birth date plus 25 years, 25 gives plus 40, 59 gives plus 60,
                                // and 60 or more stores the fixed text below. A missing or
                                // unparsable birth or issue date stores an empty string.
                                if (age < 25) {
                                    // Example: birth "15081990" and issue "01032012" give an age
                                    // of 22, so the expiry is 15/08/2015. Calendar.add clamps the
                                    // day, so a 29 February birth plus 25 years in a non-leap year
                                    // becomes 28 February.
                                    birth.add(Calendar.YEAR, 25)
                                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(
                                        birth.time
                                    )
                                } else if (age < 40) {
                                    // Example: birth 1980 and issue 2016 give an age of 36, so the
                                    // expiry falls on the same day and month in 2020.
                                    birth.add(Calendar.YEAR, 40)
                                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(
                                        birth.time
                                    )
                                } else if (age < 60) {
                                    // Example: birth 1970 and issue 2015 give an age of 45, so the
                                    // expiry falls on the same day and month in 2030.
                                    birth.add(Calendar.YEAR, 60)
                                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(
                                        birth.time
                                    )
                                } else {
                                    "Không thời hạn"
                                }
                            } catch (e: Exception) {
                                ""
                            },

                            createDate = SimpleDateFormat(
                                "yyyy/MM/dd HH:mm",
                                Locale.US
                            ).format(Calendar.getInstance().time)
                        )
                    )
                } else if (scanResult.displayValue?.let {
                    Pattern.compile("^[a-zA-Z0-9]{1,100}[^(/|\\\\)]:(/{2})[^(/|\\\\)]\\S*$")
                        .matcher(it)
                        .matches()
                } == true) {
                    // The type becomes 8, the same value the url branch below handles. The whole
                    // display value is used as both the title and the url.
                    type = 8
                    val urlDao = db.urlDao()
                    urlDao.insert(
                        UrlEntity(
                            rawValue = scanResult.rawValue ?: "",
                            displayValue = scanResult.displayValue ?: "",
                            format = scanResult.format,
                            title = scanResult.displayValue ?: "",
                            url = scanResult.displayValue ?: "",
                            createDate = SimpleDateFormat(
                                "yyyy/MM/dd HH:mm",
                                Locale.US
                            ).format(Calendar.getInstance().time)
                        )
                    )
                } else {
                    // Text that is neither a seven-field record nor URL-shaped is kept unchanged
                    // as a text row, with the type still 7.
                    val textDao = db.textDao()
                    textDao.insert(TextEntity(scanResult))
                }
            }

            // Title and url come from the scanner's parsed url object and default to empty
            // strings.
            8 -> {
                val urlDao = db.urlDao()
                urlDao.insert(
                    UrlEntity(
                        rawValue = scanResult.rawValue ?: "",
                        displayValue = scanResult.displayValue ?: "",
                        format = scanResult.format,
                        title = scanResult.url?.title ?: "",
                        url = scanResult.url?.url ?: "",
                        createDate = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            // A missing wifi object stores an empty SSID and password and an encryption type of 0.
            9 ->{
                val wifiDao = db.wifiDao()
                wifiDao.insert(
                    WifiEntity(
                        rawValue = scanResult.rawValue?:"",
                        displayValue = scanResult.displayValue?:"",
                        format = scanResult.format,
                        ssid = scanResult.wifi?.ssid ?: "",
                        password = scanResult.wifi?.password ?: "",
                        encryptionType = scanResult.wifi?.encryptionType ?: 0,
                        createDate = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Calendar.getInstance().time)
                    )
                )
            }

            // A missing geo point is stored as 0.0, 0.0, which cannot be told apart from a real
            // point at those coordinates.
            10 -> {
                val geoPointDao = db.geoPointDao()
                geoPointDao.insert(
                    GeoPointEntity(
                        rawValue = scanResult.rawValue ?: "",
                        displayValue = scanResult.displayValue ?: "",
                        format = scanResult.format,
                        latitude = scanResult.geoPoint?.lat ?: 0.0,
                        longitude = scanResult.geoPoint?.lng ?: 0.0,
                        createDate = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            // Start and end times are passed through formatDateTime only when present; an absent
            // time is stored as "".
            11 -> {
                val eventDao = db.eventDao()
                eventDao.insert(
                    EventEntity(
                        rawValue = scanResult.rawValue ?: "",
                        displayValue = scanResult.displayValue ?: "",
                        format = scanResult.format,
                        summary = scanResult.calendarEvent?.summary ?: "",
                        description = scanResult.calendarEvent?.description ?: "",
                        location = scanResult.calendarEvent?.location ?: "",
                        organizer = scanResult.calendarEvent?.organizer ?: "",
                        status = scanResult.calendarEvent?.status ?: "",
                        startTime = scanResult.calendarEvent?.start?.let {
                            formatDateTime(
                                it
                            )
                        } ?: "",
                        endTime = scanResult.calendarEvent?.end?.let {
                            formatDateTime(
                                it
                            )
                        } ?: "",
                        createDate = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            // Every licence field is taken as the scanner's string. Its dates are stored
            // unchanged, not reformatted the way the ID card dates are.
            12 -> {
                val licenseDao = db.licenseDao()
                licenseDao.insert(
                    LicenseEntity(
                        rawValue = scanResult.rawValue ?: "",
                        displayValue = scanResult.displayValue ?: "",
                        format = scanResult.format,
                        type = scanResult.driverLicense?.documentType ?: "",
                        firstName = scanResult.driverLicense?.firstName ?: "",
                        middleName = scanResult.driverLicense?.middleName ?: "",
                        lastName = scanResult.driverLicense?.lastName ?: "",
                        gender = scanResult.driverLicense?.gender ?: "",
                        street = scanResult.driverLicense?.addressStreet ?: "",
                        city = scanResult.driverLicense?.addressCity ?: "",
                        state = scanResult.driverLicense?.addressState ?: "",
                        zip = scanResult.driverLicense?.addressZip ?: "",
                        licenseNumber = scanResult.driverLicense?.licenseNumber ?: "",
                        issueDate = scanResult.driverLicense?.issueDate ?: "",
                        expiryDate = scanResult.driverLicense?.expiryDate ?: "",
                        birthDate = scanResult.driverLicense?.birthDate ?: "",
                        country = scanResult.driverLicense?.issuingCountry ?: "",
                        createDate = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            else -> 0L
        }


        // Only the else branch yields 0L in the code shown, so an unhandled value type returns
        // null and no history row is written.
        if (id == 0L) return null
        val historyDao = db.historyDao()
        // The history row records where the result lives: type selects the table and resultId
        // selects the row. isStatic is taken from the constructor flag.
        val historyId = historyDao.insert(
            HistoryEntity(
                type = type,
                resultId = id,
                format = scanResult.format,
                displayValue = scanResult.displayValue ?: "",
                isStatic = isScanImage,
                createDate = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Calendar.getInstance().time)
            )
        )
        // Example: URL-shaped text saved with row id 12 and history id 40 returns type 8, id 12
        // and history id 40 under the three keys below.
        val result = Bundle()
        result.putInt("SCANNING_RESULT_TYPE", type)
        result.putLong("SCANNING_RESULT_ID", id)
        result.putLong("SCANNING_HISTORY_ID", historyId)
        return result
    }
}
