/*
 * Supplies the concrete schema behind AppDatabase: the table names, their CREATE statements, and
 * the open helper and invalidation tracker that Room asks for. Room calls createOpenHelper with
 * its configuration. On a new file the delegate creates every table. On each open it turns foreign
 * keys on and starts change tracking, and it accepts whatever schema the file already has. TABLES
 * drives dropping, clearing and change tracking, so it must name exactly the tables that
 * CREATE_TABLES makes.
 */
package com.quavobex.readerqrfromimage.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * The schema of AppDatabase, in the form room-compiler writes it: the class that
 * Room.databaseBuilder loads by the name AppDatabase_Impl.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each name must match a backquoted table name in CREATE_TABLES. A table left out here would
     * never be dropped, cleared or watched for changes.
     */
    static final String[] TABLES = {"text", "contact", "phone", "email", "url", "address", "sms",
            "cccd", "wifi", "geo_point", "event", "license", "history"};

    /**
     * Every table has an autoincrement rowid key and a NOT NULL create_date stored as text. phone,
     * email, url and address refer to contact through a nullable contact_id. Deleting a contact
     * deletes its phone, email and address rows but only sets url's contact_id to null. history
     * points at a result through result_id with no foreign key, so deleting a scan row leaves its
     * history row in place. None of these rules apply until onOpen turns foreign keys on.
     */
    static final String[] CREATE_TABLES = {
            "CREATE TABLE IF NOT EXISTS `text` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw_value` TEXT NOT NULL, `display_value` TEXT NOT NULL, `format` INTEGER NOT NULL, `create_date` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `contact` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw_value` TEXT NOT NULL, `display_value` TEXT NOT NULL, `format` INTEGER NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `organization` TEXT NOT NULL, `title` TEXT NOT NULL, `create_date` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `phone` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw_value` TEXT NOT NULL, `display_value` TEXT NOT NULL, `format` INTEGER NOT NULL, `phone_number` TEXT NOT NULL, `type` INTEGER NOT NULL, `contact_id` INTEGER, `create_date` TEXT NOT NULL, FOREIGN KEY(`contact_id`) REFERENCES `contact`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS `email` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw_value` TEXT NOT NULL, `display_value` TEXT NOT NULL, `format` INTEGER NOT NULL, `address` TEXT NOT NULL, `subject` TEXT NOT NULL, `body` TEXT NOT NULL, `type` INTEGER NOT NULL, `contact_id` INTEGER, `create_date` TEXT NOT NULL, FOREIGN KEY(`contact_id`) REFERENCES `contact`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS `url` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw_value` TEXT NOT NULL, `display_value` TEXT NOT NULL, `format` INTEGER NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `contact_id` INTEGER, `create_date` TEXT NOT NULL, FOREIGN KEY(`contact_id`) REFERENCES `contact`(`rowid`) ON UPDATE NO ACTION ON DELETE SET NULL)",
            "CREATE TABLE IF NOT EXISTS `address` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `address_lines` TEXT NOT NULL, `contact_id` INTEGER, `create_date` TEXT NOT NULL, FOREIGN KEY(`contact_id`) REFERENCES `contact`(`rowid`) ON UPDATE NO ACTION ON DELETE CASCADE)",
            "CREATE TABLE IF NOT EXISTS `sms` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw_value` TEXT NOT NULL, `display_value` TEXT NOT NULL, `format` INTEGER NOT NULL, `message` TEXT NOT NULL, `phone_number` TEXT NOT NULL, `create_date` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `cccd` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw_value` TEXT NOT NULL, `display_value` TEXT NOT NULL, `format` INTEGER NOT NULL, `name` TEXT NOT NULL, `card_number` TEXT NOT NULL, `old_card_number` TEXT NOT NULL, `birth_date` TEXT NOT NULL, `gender` TEXT NOT NULL, `address` TEXT NOT NULL, `issue_date` TEXT NOT NULL, `expiry_date` TEXT NOT NULL, `create_date` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `wifi` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw_value` TEXT NOT NULL, `display_value` TEXT NOT NULL, `format` INTEGER NOT NULL, `ssid` TEXT NOT NULL, `password` TEXT NOT NULL, `encryption_type` INTEGER NOT NULL, `create_date` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `geo_point` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw_value` TEXT NOT NULL, `display_value` TEXT NOT NULL, `format` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `create_date` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `event` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw_value` TEXT NOT NULL, `display_value` TEXT NOT NULL, `format` INTEGER NOT NULL, `summary` TEXT NOT NULL, `description` TEXT NOT NULL, `location` TEXT NOT NULL, `organizer` TEXT NOT NULL, `status` TEXT NOT NULL, `start_time` TEXT NOT NULL, `end_time` TEXT NOT NULL, `create_date` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `license` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `raw_value` TEXT NOT NULL, `display_value` TEXT NOT NULL, `format` INTEGER NOT NULL, `type` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `gender` TEXT NOT NULL, `street` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zip` TEXT NOT NULL, `license_number` TEXT NOT NULL, `issue_date` TEXT NOT NULL, `expiry_date` TEXT NOT NULL, `birth_date` TEXT NOT NULL, `country` TEXT NOT NULL, `create_date` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `history` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `result_id` INTEGER NOT NULL, `format` INTEGER NOT NULL, `display_value` TEXT NOT NULL, `is_favorite` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `is_static` INTEGER NOT NULL, `create_date` TEXT NOT NULL)"
    };

    @Override
    @NonNull
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 1 is the schema version the helper callback works with, and it matches version = 1 in
        // AppDatabase's @Database annotation.
        final RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs on a new file. IF NOT EXISTS lets a statement pass over a table that is
                // already there instead of failing.
                for (String sql : CREATE_TABLES) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS lets the loop carry on past a table that is missing.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // RoomOpenHelper calls this after createAllTables on a new file. Nothing is inserted
            // here, so every table starts empty.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Hands the opened connection to RoomDatabase before the rest of onOpen uses it.
                mDatabase = db;
                db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up the tracking that tells Room's LiveData queries, such as the result
                // pages' lookups by id, that a table has changed.
                internalInitInvalidationTracker(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Reports the schema as valid without reading it, so an existing file opens
                // whatever tables it holds.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        };
        // Builds the helper configuration from Room's configuration, using the same context and
        // file name. RoomOpenHelper is the callback, so version handling and the delegate above
        // drive creation and opening. The two identical strings are the identity hashes that
        // RoomOpenHelper compares with the one kept in the file.
        final SupportSQLiteOpenHelper.Configuration helperConfig = SupportSQLiteOpenHelper.Configuration
                .builder(configuration.context)
                .name(configuration.name)
                .callback(new RoomOpenHelper(configuration, delegate, "app_database_1", "app_database_1"))
                .build();
        // No file is opened here. The returned helper opens it when a connection is first
        // requested.
        return configuration.sqliteOpenHelperFactory.create(helperConfig);
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views to track. Only the
        // tables named in TABLES are tracked, so a LiveData query over any other table would never
        // refresh.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Opens the file if no connection is open yet.
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            for (String table : TABLES) {
                // Deleting rows rather than dropping tables keeps the schema and the AUTOINCREMENT
                // counters in sqlite_sequence. New rowids therefore continue past the old ones and
                // never reuse an id that a history row once pointed at.
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // If any DELETE throws, this line is skipped and endTransaction rolls back every
            // table, so clearing happens fully or not at all.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }
}
