/*
 * Declares the Room database of thirteen entity tables and serves one DAO per table. getInstance
 * builds one database per process from the application context, in the file qr_scanner.db. Every
 * caller then shares that object and the DAOs it holds. Room's builder supplies the concrete
 * subclass, so the abstract class is never created directly.
 */
package com.quavobex.readerqrfromimage.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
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
import app.db.dao.*

/**
 * The app's Room database: one table per scan type and the history table. Each DAO is the given
 * implementation, made once; the schema lies in AppDatabase_Impl, where Room's builder looks for it.
 */
@Database(
    entities = [
        TextEntity::class, ContactEntity::class, PhoneEntity::class, EmailEntity::class,
        UrlEntity::class, AddressEntity::class, SmsEntity::class, CccdEntity::class,
        WifiEntity::class, GeoPointEntity::class, EventEntity::class,
        LicenseEntity::class, HistoryEntity::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class AppDatabase : RoomDatabase() {
    // Kotlin's lazy is synchronized by default, so two threads asking for the same DAO at once
    // still get a single instance. `this` is the database whose connection the DAO uses.
    private val textDao by lazy { TextDaoImpl(this) }
    private val contactDao by lazy { ContactDaoImpl(this) }
    private val phoneDao by lazy { PhoneDaoImpl(this) }
    private val emailDao by lazy { EmailDaoImpl(this) }
    private val urlDao by lazy { UrlDaoImpl(this) }
    private val addressDao by lazy { AddressDaoImpl(this) }
    private val smsDao by lazy { SmsDaoImpl(this) }
    private val cccdDao by lazy { CardDaoImpl(this) }
    private val wifiDao by lazy { WifiDaoImpl(this) }
    private val geoPointDao by lazy { GeoPointDaoImpl(this) }
    private val eventDao by lazy { EventDaoImpl(this) }
    private val licenseDao by lazy { LicenseDaoImpl(this) }
    private val historyDao by lazy { HistoryDaoImpl(this) }

    // Each accessor reads its lazy field, so the first call creates the DAO and later calls return
    // that same object. The review screen's clear button, for one, reaches the history table only
    // through historyDao.
    fun textDao(): TextDao = textDao
    fun contactDao(): ContactDao = contactDao
    fun phoneDao(): PhoneDao = phoneDao
    fun emailDao(): EmailDao = emailDao
    fun urlDao(): UrlDao = urlDao
    fun addressDao(): AddressDao = addressDao
    fun smsDao(): SmsDao = smsDao
    fun cccdDao(): CccdDao = cccdDao
    fun wifiDao(): WifiDao = wifiDao
    fun geoPointDao(): GeoPointDao = geoPointDao
    fun eventDao(): EventDao = eventDao
    fun licenseDao(): LicenseDao = licenseDao
    fun historyDao(): HistoryDao = historyDao

    companion object {
        /**
         * Lets a thread that skips the lock see an instance that another thread has finished
         * storing.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking: the unlocked read serves the common case. The second null check
         * inside the lock stops two threads that both saw null from each building a database.
         */
        @JvmStatic
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // Passing applicationContext means that an activity given as the context is not
                // the context the database keeps.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "qr_scanner.db")
                    .build().also { instance = it }
            }
    }
}
