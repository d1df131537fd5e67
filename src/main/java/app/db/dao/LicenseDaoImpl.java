/*
 * Implements Room data access for the license table: a suspending insert, a suspending batch
 * update, and a LiveData that reloads one row by rowid whenever the table changes. insert and
 * update wrap LicenseInsertCallable and LicenseUpdateCallable in CoroutinesRoom.execute, and those
 * callables read the public database, insertAdapter and updateAdapter fields to run the adapter
 * inside a transaction. Each adapter pairs the SQL from createQuery with a bind method that fills
 * its placeholders from a LicenseEntity, so the column order in the SQL and the parameter indexes
 * in bind must stay in step. The read path maps cursor columns by name back into the 19-argument
 * LicenseEntity constructor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.LicenseEntity;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

public final class LicenseDaoImpl implements LicenseDao {
    /**
     * Shared with the callables, which open and end their transactions on this database.
     */
    public final RoomDatabase database;
    /**
     * Read by LicenseInsertCallable; its statement fails on a rowid conflict rather than replacing
     * the row.
     */
    public final InsertAdapter insertAdapter;
    /**
     * Read by LicenseUpdateCallable, which applies it to every entity in a batch.
     */
    public final UpdateAdapter updateAdapter;

    /**
     * Every adapter is built from the same database, so each statement compiles against the
     * connection the callables use.
     */
    public LicenseDaoImpl(RoomDatabase database) {
        this.database = database;
        new ReplaceAdapter(database);
        this.insertAdapter = new InsertAdapter(database);
        new DeleteAdapter(database);
        this.updateAdapter = new UpdateAdapter(database);
    }

    /**
     * The array must be a LicenseEntity[] at runtime or the cast throws ClassCastException before
     * any SQL runs. The true flag asks Room to run the callable as a transaction, and the caller
     * suspends until it finishes; the result reaches the continuation as Unit.
     */
    @Override
    public final Object update(Object[] licenses, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new LicenseUpdateCallable(this, (LicenseEntity[]) licenses), continuation);
    }

    /**
     * Suspends the caller until LicenseInsertCallable has run on Room's transaction path; the
     * continuation then receives the new rowid as a Long. A non-LicenseEntity argument fails the
     * cast at once.
     */
    @Override
    public final Object insert(Object license, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new LicenseInsertCallable(this, (LicenseEntity) license), continuation);
    }

    @Override
    public final LiveData<LicenseEntity> observeById(long id) {
        // One bind slot is acquired from Room's statement pool; it is bound once here and reused
        // on every reload, so the id is fixed for the life of this LiveData.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM license WHERE rowid = ?", 1);
        statement.bindLong(1, id);
        // Room observes only the license table and reruns the callable after each invalidation
        // while the LiveData has observers; false means each query runs outside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"license"}, false, new Callable<LicenseEntity>() {
            @Override
            public final LicenseEntity call() throws Exception {
                // Runs on Room's query executor, not the caller's thread; the false flag means no
                // cancellation signal is attached.
                Cursor query = DBUtil.query(database, statement, false, null);
                LicenseEntity licenseEntity;
                try {
                    // Indexes are resolved by column name, so table column order does not matter,
                    // but a renamed or missing column throws IllegalArgumentException on every
                    // load.
                    int rowIdIndex = CursorUtil.getColumnIndexOrThrow(query, "rowid");
                    int rawValueIndex = CursorUtil.getColumnIndexOrThrow(query, "raw_value");
                    int displayValueIndex = CursorUtil.getColumnIndexOrThrow(query, "display_value");
                    int formatIndex = CursorUtil.getColumnIndexOrThrow(query, "format");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    int firstNameIndex = CursorUtil.getColumnIndexOrThrow(query, "first_name");
                    int lastNameIndex = CursorUtil.getColumnIndexOrThrow(query, "last_name");
                    int middleNameIndex = CursorUtil.getColumnIndexOrThrow(query, "middle_name");
                    int genderIndex = CursorUtil.getColumnIndexOrThrow(query, "gender");
                    int streetIndex = CursorUtil.getColumnIndexOrThrow(query, "street");
                    int cityIndex = CursorUtil.getColumnIndexOrThrow(query, "city");
                    int stateIndex = CursorUtil.getColumnIndexOrThrow(query, "state");
                    int zipIndex = CursorUtil.getColumnIndexOrThrow(query, "zip");
                    int licenseNumberIndex = CursorUtil.getColumnIndexOrThrow(query, "license_number");
                    int issueDateIndex = CursorUtil.getColumnIndexOrThrow(query, "issue_date");
                    int expiryDateIndex = CursorUtil.getColumnIndexOrThrow(query, "expiry_date");
                    int birthDateIndex = CursorUtil.getColumnIndexOrThrow(query, "birth_date");
                    int countryIndex = CursorUtil.getColumnIndexOrThrow(query, "country");
                    int createDateIndex = CursorUtil.getColumnIndexOrThrow(query, "create_date");
                    // The rowid filter matches at most one row; moveToFirst fails on an empty
                    // result, so a deleted or never-inserted id emits null, not an exception.
                    if (query.moveToFirst()) {
                        // rowid and format are read as primitives without a null check; the text
                        // columns below each get one.
                        long rowId = query.getLong(rowIdIndex);
                        // SQL NULL is kept as Java null rather than being read as a string, so
                        // absent fields stay distinguishable from empty text.
                        String rawValue = query.isNull(rawValueIndex) ? null : query.getString(rawValueIndex);
                        String displayValue = query.isNull(displayValueIndex) ? null : query.getString(displayValueIndex);
                        int format = query.getInt(formatIndex);
                        String type = query.isNull(typeIndex) ? null : query.getString(typeIndex);
                        String firstName = query.isNull(firstNameIndex) ? null : query.getString(firstNameIndex);
                        String lastName = query.isNull(lastNameIndex) ? null : query.getString(lastNameIndex);
                        String middleName = query.isNull(middleNameIndex) ? null : query.getString(middleNameIndex);
                        String gender = query.isNull(genderIndex) ? null : query.getString(genderIndex);
                        String street = query.isNull(streetIndex) ? null : query.getString(streetIndex);
                        String city = query.isNull(cityIndex) ? null : query.getString(cityIndex);
                        String state = query.isNull(stateIndex) ? null : query.getString(stateIndex);
                        String zip = query.isNull(zipIndex) ? null : query.getString(zipIndex);
                        String licenseNumber = query.isNull(licenseNumberIndex) ? null : query.getString(licenseNumberIndex);
                        String issueDate = query.isNull(issueDateIndex) ? null : query.getString(issueDateIndex);
                        String expiryDate = query.isNull(expiryDateIndex) ? null : query.getString(expiryDateIndex);
                        String birthDate = query.isNull(birthDateIndex) ? null : query.getString(birthDateIndex);
                        String country = query.isNull(countryIndex) ? null : query.getString(countryIndex);
                        String createDate = query.isNull(createDateIndex) ? null : query.getString(createDateIndex);
                        // Argument order must match the LicenseEntity constructor exactly; the
                        // values are positional, and swapping two strings would compile and
                        // silently mix up fields.
                        licenseEntity = new LicenseEntity(rowId, rawValue, displayValue, format, type, firstName, lastName, middleName, gender, street, city, state, zip, licenseNumber, issueDate, expiryDate, birthDate, country, createDate);
                    } else {
                        // The LiveData then delivers null to observers, so they must handle a
                        // missing row.
                        licenseEntity = null;
                    }
                } finally {
                    // Closes the cursor even when a column lookup or the constructor throws, so a
                    // failed load leaks no cursor.
                    query.close();
                }
                return licenseEntity;
            }

            @Override
            public final void finalize() {
                statement.release();
            }
        });
    }

    /**
     * Same 19-column insert as InsertAdapter, but a rowid conflict deletes the existing row and
     * writes this one in its place instead of failing.
     */
    public static final class ReplaceAdapter extends EntityInsertionAdapter {
        public ReplaceAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            LicenseEntity licenseEntity = (LicenseEntity) entity;
            // The id is always bound; createQuery wraps it in nullif, so an id of 0 means "let
            // SQLite pick the rowid".
            statement.bindLong(1, licenseEntity.id);
            String rawValue = licenseEntity.rawValue;
            if (rawValue == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, rawValue);
            }
            String displayValue = licenseEntity.displayValue;
            if (displayValue == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, displayValue);
            }
            // format is a primitive int, widened to long, so it has no null branch.
            statement.bindLong(4, licenseEntity.format);
            String type = licenseEntity.type;
            if (type == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, type);
            }
            String firstName = licenseEntity.firstName;
            if (firstName == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, firstName);
            }
            String lastName = licenseEntity.lastName;
            if (lastName == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, lastName);
            }
            String middleName = licenseEntity.middleName;
            if (middleName == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, middleName);
            }
            String gender = licenseEntity.gender;
            if (gender == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, gender);
            }
            String street = licenseEntity.street;
            if (street == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, street);
            }
            String city = licenseEntity.city;
            if (city == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, city);
            }
            String state = licenseEntity.state;
            if (state == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, state);
            }
            String zip = licenseEntity.zip;
            if (zip == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, zip);
            }
            String licenseNumber = licenseEntity.licenseNumber;
            if (licenseNumber == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, licenseNumber);
            }
            String issueDate = licenseEntity.issueDate;
            if (issueDate == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, issueDate);
            }
            String expiryDate = licenseEntity.expiryDate;
            if (expiryDate == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, expiryDate);
            }
            String birthDate = licenseEntity.birthDate;
            if (birthDate == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, birthDate);
            }
            String country = licenseEntity.country;
            if (country == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, country);
            }
            String createDate = licenseEntity.createDate;
            if (createDate == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, createDate);
            }
        }

        @Override
        public final String createQuery() {
            return "INSERT OR REPLACE INTO `license` (`rowid`,`raw_value`,`display_value`,`format`,`type`,`first_name`,`last_name`,`middle_name`,`gender`,`street`,`city`,`state`,`zip`,`license_number`,`issue_date`,`expiry_date`,`birth_date`,`country`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Used by insert through LicenseInsertCallable; the binding is identical to ReplaceAdapter and
     * only the conflict clause differs.
     */
    public static final class InsertAdapter extends EntityInsertionAdapter {
        public InsertAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            LicenseEntity licenseEntity = (LicenseEntity) entity;
            // An id of 0 requests a generated rowid through nullif; any other id is inserted as
            // given.
            statement.bindLong(1, licenseEntity.id);
            String rawValue = licenseEntity.rawValue;
            if (rawValue == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, rawValue);
            }
            String displayValue = licenseEntity.displayValue;
            if (displayValue == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, displayValue);
            }
            // format has no null branch because the field is a primitive int.
            statement.bindLong(4, licenseEntity.format);
            String type = licenseEntity.type;
            if (type == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, type);
            }
            String firstName = licenseEntity.firstName;
            if (firstName == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, firstName);
            }
            String lastName = licenseEntity.lastName;
            if (lastName == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, lastName);
            }
            String middleName = licenseEntity.middleName;
            if (middleName == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, middleName);
            }
            String gender = licenseEntity.gender;
            if (gender == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, gender);
            }
            String street = licenseEntity.street;
            if (street == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, street);
            }
            String city = licenseEntity.city;
            if (city == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, city);
            }
            String state = licenseEntity.state;
            if (state == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, state);
            }
            String zip = licenseEntity.zip;
            if (zip == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, zip);
            }
            String licenseNumber = licenseEntity.licenseNumber;
            if (licenseNumber == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, licenseNumber);
            }
            String issueDate = licenseEntity.issueDate;
            if (issueDate == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, issueDate);
            }
            String expiryDate = licenseEntity.expiryDate;
            if (expiryDate == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, expiryDate);
            }
            String birthDate = licenseEntity.birthDate;
            if (birthDate == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, birthDate);
            }
            String country = licenseEntity.country;
            if (country == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, country);
            }
            String createDate = licenseEntity.createDate;
            if (createDate == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, createDate);
            }
        }

        @Override
        public final String createQuery() {
            return "INSERT OR ABORT INTO `license` (`rowid`,`raw_value`,`display_value`,`format`,`type`,`first_name`,`last_name`,`middle_name`,`gender`,`street`,`city`,`state`,`zip`,`license_number`,`issue_date`,`expiry_date`,`birth_date`,`country`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Deletes by primary key alone, so only the entity's id matters and the other fields are
     * ignored.
     */
    public static final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
        public DeleteAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            // The only parameter is the rowid in the WHERE clause.
            statement.bindLong(1, ((LicenseEntity) entity).id);
        }

        @Override
        public final String createQuery() {
            // A rowid with no matching row deletes nothing and raises no error.
            return "DELETE FROM `license` WHERE `rowid` = ?";
        }
    }

    /**
     * Rewrites every column of the row whose rowid equals the entity's id; the statement has 20
     * parameters, 19 in SET and one in WHERE.
     */
    public static final class UpdateAdapter extends EntityDeletionOrUpdateAdapter {
        public UpdateAdapter(final RoomDatabase database) {
            super(database);
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object entity) {
            LicenseEntity licenseEntity = (LicenseEntity) entity;
            // rowid is written back with the same id used in WHERE, so the key never changes; for
            // id 5, SET rowid = 5 ... WHERE rowid = 5.
            statement.bindLong(1, licenseEntity.id);
            String rawValue = licenseEntity.rawValue;
            if (rawValue == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, rawValue);
            }
            String displayValue = licenseEntity.displayValue;
            if (displayValue == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, displayValue);
            }
            // Primitive format is bound directly, as in the insert adapters.
            statement.bindLong(4, licenseEntity.format);
            String type = licenseEntity.type;
            if (type == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, type);
            }
            String firstName = licenseEntity.firstName;
            if (firstName == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, firstName);
            }
            String lastName = licenseEntity.lastName;
            if (lastName == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, lastName);
            }
            String middleName = licenseEntity.middleName;
            if (middleName == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, middleName);
            }
            String gender = licenseEntity.gender;
            if (gender == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, gender);
            }
            String street = licenseEntity.street;
            if (street == null) {
                statement.bindNull(10);
            } else {
                statement.bindString(10, street);
            }
            String city = licenseEntity.city;
            if (city == null) {
                statement.bindNull(11);
            } else {
                statement.bindString(11, city);
            }
            String state = licenseEntity.state;
            if (state == null) {
                statement.bindNull(12);
            } else {
                statement.bindString(12, state);
            }
            String zip = licenseEntity.zip;
            if (zip == null) {
                statement.bindNull(13);
            } else {
                statement.bindString(13, zip);
            }
            String licenseNumber = licenseEntity.licenseNumber;
            if (licenseNumber == null) {
                statement.bindNull(14);
            } else {
                statement.bindString(14, licenseNumber);
            }
            String issueDate = licenseEntity.issueDate;
            if (issueDate == null) {
                statement.bindNull(15);
            } else {
                statement.bindString(15, issueDate);
            }
            String expiryDate = licenseEntity.expiryDate;
            if (expiryDate == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, expiryDate);
            }
            String birthDate = licenseEntity.birthDate;
            if (birthDate == null) {
                statement.bindNull(17);
            } else {
                statement.bindString(17, birthDate);
            }
            String country = licenseEntity.country;
            if (country == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, country);
            }
            String createDate = licenseEntity.createDate;
            if (createDate == null) {
                statement.bindNull(19);
            } else {
                statement.bindString(19, createDate);
            }
            // Parameter 20 selects the row to change. An entity whose id matches no row, including
            // an id of 0, updates nothing, and handleMultiple simply counts zero for it.
            statement.bindLong(20, licenseEntity.id);
        }

        @Override
        public final String createQuery() {
            // OR ABORT: a constraint violation fails this statement and, inside LicenseUpdateCallable,
            // rolls back the whole batch.
            return "UPDATE OR ABORT `license` SET `rowid` = ?,`raw_value` = ?,`display_value` = ?,`format` = ?,`type` = ?,`first_name` = ?,`last_name` = ?,`middle_name` = ?,`gender` = ?,`street` = ?,`city` = ?,`state` = ?,`zip` = ?,`license_number` = ?,`issue_date` = ?,`expiry_date` = ?,`birth_date` = ?,`country` = ?,`create_date` = ? WHERE `rowid` = ?";
        }
    }
}
