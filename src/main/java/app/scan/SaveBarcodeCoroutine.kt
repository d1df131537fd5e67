package app.scan

import adapter.UiHelper
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.data.AddressEntity
import app.data.CccdEntity
import app.data.ContactEntity
import app.data.EmailEntity
import app.data.EventEntity
import app.data.GeoPointEntity
import app.data.HistoryEntity
import app.data.LicenseEntity
import app.data.OrganizationRecord
import app.data.PhoneEntity
import app.data.SmsEntity
import app.data.TextEntity
import app.data.UrlEntity
import app.security.CryptoUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

class SaveBarcodeCoroutine(
    private val scanResult: u4.a,

    private val viewModel: ScanViewModel,

    private val keepHistory: Boolean
) {

    suspend fun saveBarCode(): Bundle? {
        // Each createdAt below uses Locale.US, so the digits are ASCII whatever the device locale
        // is. The pattern "yyyy/MM/dd HH:mm" is accurate to the minute.
        val db = viewModel.getDatabase()
        // Kept as var because the text case below rewrites it to -1 or 8 before it goes into the
        // history row and the result bundle.
        var type = scanResult.a.zzg()

        //SCANNING ENTITY ID
        val id: Long = when (type) {

            // Cases 0, 3 and 5 store the scan the same way, through TextEntity.
            0 -> {
                val textDao = db.textDao()
                textDao.insert(TextEntity(scanResult))
            }

            1 -> {
                val contactDao = db.contactDao()
                val id = contactDao.insert(
                    ContactEntity(
                        rawValue = scanResult.f() ?: "",
                        displayValue = scanResult.c() ?: "",
                        format = scanResult.e(),
                        name = scanResult.b()?.a?.a ?: "",
                        firstName = scanResult.b()?.a?.c ?: "",
                        lastName = scanResult.b()?.a?.b ?: "",
                        organization = scanResult.b()?.b ?: "",
                        title = scanResult.b()?.c ?: "",
                        createdAt = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )

                // The contact's phones, e-mails, urls and addresses are stored linked to the new contact id
                viewModel.viewModelScope.launch {
                    // This launch is not awaited, so the result bundle can be returned before
                    // these child rows exist. Each child row gets its own timestamp, which may
                    // differ from the contact's.
                    scanResult.b()?.d?.forEach { entry ->
                        val phoneDao = db.phoneDao()
                        phoneDao.insert(
                            PhoneEntity(
                                number = entry.a ?: "",
                                phoneType = entry.b,
                                parentId = id,
                                createdAt = SimpleDateFormat(
                                    "yyyy/MM/dd HH:mm",
                                    Locale.US
                                ).format(Calendar.getInstance().time)
                            )
                        )
                    }
                    scanResult.b()?.e?.forEach { email ->
                        val emailDao = db.emailDao()
                        emailDao.insert(
                            EmailEntity(
                                address = email.b ?: "",
                                subject = email.c ?: "",
                                body = email.d ?: "",
                                emailType = email.a,
                                parentId = id,
                                createdAt = SimpleDateFormat(
                                    "yyyy/MM/dd HH:mm",
                                    Locale.US
                                ).format(Calendar.getInstance().time)
                            )
                        )
                    }
                    scanResult.b()?.f?.forEach { url ->
                        val urlDao = db.urlDao()
                        urlDao.insert(
                            UrlEntity(
                                url = url,
                                parentId = id,
                                createdAt = SimpleDateFormat(
                                    "yyyy/MM/dd HH:mm",
                                    Locale.US
                                ).format(Calendar.getInstance().time)
                            )
                        )
                    }
                    scanResult.b()?.g?.forEach { address ->
                        val addressDao = db.addressDao()
                        addressDao.insert(
                            AddressEntity(
                                type = address.a,
                                address = address.b.joinToString(),
                                parentId = id,
                                createdAt = SimpleDateFormat(
                                    "yyyy/MM/dd HH:mm",
                                    Locale.US
                                ).format(Calendar.getInstance().time)
                            )
                        )
                    }
                }
                // The contact row id is the value of this branch, and the child rows above use it
                // as their parentId.
                id
            }

            2 -> {
                val emailDao = db.emailDao()
                emailDao.insert(
                    EmailEntity(
                        rawValue = scanResult.f() ?: "",
                        displayValue = scanResult.c() ?: "",
                        format = scanResult.e(),
                        address = scanResult.a.zzh()?.b ?: "",
                        subject = scanResult.a.zzh()?.c ?: "",
                        body = scanResult.a.zzh()?.d ?: "",
                        emailType = scanResult.a.zzh()?.a ?: 0,
                        createdAt = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            3 -> {
                val textDao = db.textDao()
                textDao.insert(TextEntity(scanResult))
            }

            4 -> {
                val phoneDao = db.phoneDao()
                phoneDao.insert(
                    PhoneEntity(
                        rawValue = scanResult.f() ?: "",
                        displayValue = scanResult.c() ?: "",
                        format = scanResult.e(),
                        number = scanResult.a.zzi()?.a ?: "",
                        phoneType = scanResult.a.zzi()?.b ?: 0,
                        createdAt = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            5 -> {
                val textDao = db.textDao()
                textDao.insert(TextEntity(scanResult))
            }

            6 -> {
                val smsDao = db.smsDao()
                smsDao.insert(
                    SmsEntity(
                        rawValue = scanResult.f() ?: "",
                        displayValue = scanResult.c() ?: "",
                        format = scanResult.e(),
                        message = scanResult.a.zzj()?.a ?: "",
                        phoneNumber = scanResult.a.zzj()?.b ?: "",
                        createdAt = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            7 -> {
                val lines = scanResult.c()?.let {
                    it.split("|")
                }
                // Text with seven '|'-separated fields is stored as an ID card record
                if (lines != null && lines.size == 7) {
                    // -1 marks an ID card record, so readers of the history row and the bundle can
                    // tell it apart from the text types.
                    type = -1
                    val cccdDao = db.cccdDao()

                    cccdDao.insert(
                        CccdEntity(
                            rawValue = scanResult.f() ?: "",
                            displayValue = scanResult.c() ?: "",
                            format = scanResult.e(),
                            name = CryptoUtils.encrypt(lines[2]),
                            idNumber = CryptoUtils.encrypt(lines[0]),
                            oldIdNumber = CryptoUtils.encrypt(lines[1]),

                            birthDate = try {
                                // Turns eight digits in day, month, year order into the same
                                // fields joined by '/'. A value that will not parse stores an
                                // empty string instead of failing the save. Lenient parsing, the
                                // default, rolls an out-of-range day or month into the next one.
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

                            // Expiry is derived from the holder's age in years
                            expiryDate = try {
                                // Expiry is worked out from the birth date in field 3, not from
                                // the issue date.
                                val date =
                                    SimpleDateFormat("ddMMyyyy", Locale.US).parse(lines[3])!!
                                val instance = Calendar.getInstance()
                                instance.time = date

                                // Age is taken from the year numbers only, so day and month are
                                // ignored. Someone whose birthday has not come yet this year still
                                // counts as a year older.
                                val age = Calendar.getInstance()[Calendar.YEAR] -
                                        instance[Calendar.YEAR]

                                // Bands are exclusive at the top. By year, an age of 24 gives
                                // birth date plus 25 years, 25 gives plus 40, 59 gives plus 60,
                                // and 60 or more stores the fixed text below. A missing or
                                // unparsable birth date stores an empty string.
                                if (age < 25) {
                                    instance.add(Calendar.YEAR, 25)
                                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(
                                        instance.time
                                    )
                                } else if (age < 40) {
                                    instance.add(Calendar.YEAR, 40)
                                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(
                                        instance.time
                                    )
                                } else if (age < 60) {
                                    instance.add(Calendar.YEAR, 60)
                                    SimpleDateFormat("dd/MM/yyyy", Locale.US).format(
                                        instance.time
                                    )
                                } else {
                                    "Không thời hạn"
                                }
                            } catch (e: Exception) {
                                ""
                            },

                            createdAt = SimpleDateFormat(
                                "yyyy/MM/dd HH:mm",
                                Locale.US
                            ).format(Calendar.getInstance().time)
                        )
                    )
                } else if (scanResult.c()?.let {
                    Pattern.compile("^[a-zA-Z0-9]{1,100}[^(/|\\\\)]:(/{2})[^(/|\\\\)]\\S*$")
                        .matcher(it)
                        .matches()
                } == true) {
                    // Recorded as type 8 so that history and callers treat this text as a URL, the
                    // same as the URL case below.
                    type = 8
                    val urlDao = db.urlDao()
                    urlDao.insert(
                        UrlEntity(
                            rawValue = scanResult.f() ?: "",
                            displayValue = scanResult.c() ?: "",
                            format = 40,
                            title = scanResult.c() ?: "",
                            url = scanResult.c() ?: "",
                            createdAt = SimpleDateFormat(
                                "yyyy/MM/dd HH:mm",
                                Locale.US
                            ).format(Calendar.getInstance().time)
                        )
                    )
                } else {
                    // Any other text, including a failed regex match or a null display value, is
                    // kept as plain text.
                    val textDao = db.textDao()
                    textDao.insert(TextEntity(scanResult))
                }
            }

            8 -> {
                val urlDao = db.urlDao()
                urlDao.insert(
                    UrlEntity(
                        rawValue = scanResult.f() ?: "",
                        displayValue = scanResult.c() ?: "",
                        format = 40,
                        title = scanResult.a.zzl()?.a ?: "",
                        url = scanResult.a.zzl()?.b ?: "",
                        createdAt = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            9 ->{
                val organizationDao = db.organizationDao()
                organizationDao.insert(
                    OrganizationRecord(
                        rawValue = scanResult.f()?:"",
                        displayValue = scanResult.c()?:"",
                        format = scanResult.e(),
                        ssid = scanResult.a.zzk()?.a ?: "",
                        password = scanResult.a.zzk()?.b ?: "",
                        encryptionType = scanResult.a.zzk()?.c ?: 0,
                        createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Calendar.getInstance().time)
                    )
                )
            }

            10 -> {
                val geoPointDao = db.geoPointDao()
                geoPointDao.insert(
                    GeoPointEntity(
                        rawValue = scanResult.f() ?: "",
                        displayValue = scanResult.c() ?: "",
                        format = scanResult.e(),
                        lat = scanResult.a.zzm()?.a ?: 0.0,
                        lng = scanResult.a.zzm()?.b ?: 0.0,
                        createdAt = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            11 -> {
                val eventDao = db.eventDao()
                eventDao.insert(
                    EventEntity(
                        rawValue = scanResult.f() ?: "",
                        displayValue = scanResult.c() ?: "",
                        format = scanResult.e(),
                        summary = scanResult.a()?.a ?: "",
                        description = scanResult.a()?.b ?: "",
                        location = scanResult.a()?.c ?: "",
                        organizer = scanResult.a()?.d ?: "",
                        status = scanResult.a()?.e ?: "",
                        start = scanResult.a()?.f?.let {
                            UiHelper.formatDateTime(
                                it
                            )
                        } ?: "",
                        end = scanResult.a()?.g?.let {
                            UiHelper.formatDateTime(
                                it
                            )
                        } ?: "",
                        createdAt = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            12 -> {
                val licenseDao = db.licenseDao()
                licenseDao.insert(
                    LicenseEntity(
                        rawValue = scanResult.f() ?: "",
                        displayValue = scanResult.c() ?: "",
                        format = scanResult.e(),
                        documentType = scanResult.d()?.a ?: "",
                        firstName = scanResult.d()?.b ?: "",
                        middleName = scanResult.d()?.d ?: "",
                        lastName = scanResult.d()?.c ?: "",
                        gender = scanResult.d()?.e ?: "",
                        addressStreet = scanResult.d()?.f ?: "",
                        addressCity = scanResult.d()?.g ?: "",
                        addressState = scanResult.d()?.h ?: "",
                        addressZip = scanResult.d()?.i ?: "",
                        licenseNumber = scanResult.d()?.j ?: "",
                        issueDate = scanResult.d()?.k ?: "",
                        expiryDate = scanResult.d()?.l ?: "",
                        birthDate = scanResult.d()?.m ?: "",
                        issuingCountry = scanResult.d()?.n ?: "",
                        createdAt = SimpleDateFormat(
                            "yyyy/MM/dd HH:mm",
                            Locale.US
                        ).format(Calendar.getInstance().time)
                    )
                )
            }

            else -> 0L
        }


        // Types with no case here give 0. An insert that returns 0 is treated the same way: no
        // history row is written and the caller gets null.
        if (id == 0L) return null
        val historyDao = db.historyDao()
        // The history row keeps the final type, so an ID card saved under 7 is listed as -1 and a
        // URL found in text as 8.
        val historyId = historyDao.insert(
            HistoryEntity(
                type = type,
                entityId = id,
                format = scanResult.e(),
                displayValue = scanResult.c() ?: "",
                keepHistory = keepHistory,
                createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Calendar.getInstance().time)
            )
        )
        // Callers read these three keys. The type key holds the adjusted type, not the one first
        // read from the scan.
        val result = Bundle()
        result.putInt("SCANNING_RESULT_TYPE", type)
        result.putLong("SCANNING_RESULT_ID", id)
        result.putLong("SCANNING_HISTORY_ID", historyId)
        return result
    }
}
