/*
 * Room data-access implementation for the contact table: coroutine-backed insert and bulk update,
 * plus a live lookup of one contact with its phones, emails, addresses and URLs.
 * findContactLiveById reads the contact row and registers its rowid as a key, with an empty list,
 * in four LongSparseArray maps. It then calls the four load methods, which fill those same list
 * objects from the child tables, and finally wraps the contact and the filled lists in a
 * ContactInfo. Each load method splits a key set larger than 999 into batches and recurses, so no
 * single SQL statement binds more than 999 parameters. Every query and write runs against the one
 * RoomDatabase held in __db.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;
import app.data.AddressEntity;
import app.data.ContactEntity;
import app.data.ContactInfo;
import app.data.EmailEntity;
import app.data.PhoneEntity;
import app.data.UrlEntity;
import kotlin.coroutines.Continuation;

public final class ContactDaoImpl implements ContactDao {
    /**
     * Database behind every query, transaction and invalidation tracker used in this class.
     */
    public final RoomDatabase __db;
    /**
     * Insert adapter whose statement is INSERT OR ABORT, so a row that breaks a constraint fails
     * instead of replacing an existing one.
     */
    public final ContactInsertAdapter __insertionAdapterOfContactEntity;
    /**
     * Update adapter that rewrites all ten contact columns of the row whose rowid matches the
     * entity's rowId.
     */
    public final ContactUpdateAdapter __updateAdapterOfContactEntity;

    @Override
    public Object update(final ContactEntity[] contacts, Continuation<? super Unit> completion) {
        // CoroutinesRoom.execute is called with the in-transaction flag set, so the whole array is
        // written as one unit and the caller suspends until it is done; the returned Object is the
        // coroutine result or the suspension marker.
        return CoroutinesRoom.execute(this.__db, true, new ContactBulkUpdateCallable(this, contacts), completion);
    }

    @Override
    public Object insert(final ContactEntity contact, Continuation<? super Long> completion) {
        // Same coroutine path for a single contact, also inside a transaction; the continuation is
        // typed for a Long result.
        return CoroutinesRoom.execute(this.__db, true, new ContactInsertCallable(this, contact), completion);
    }

    /**
     * The database passed in must own the contact, phone, email, address and url tables, because
     * every query below runs against it.
     */
    public ContactDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        new ContactInsertOrReplaceAdapter(__db);
        this.__insertionAdapterOfContactEntity = new ContactInsertAdapter(__db);
        new ContactDeleteAdapter(__db);
        this.__updateAdapterOfContactEntity = new ContactUpdateAdapter(__db);
    }

    @Override
    public LiveData<ContactInfo> findContactLiveById(long id) {
        // Acquired once from Room's statement pool with one argument slot and bound to id; the
        // same statement is reused on every rerun of the callable and released only in finalize
        // below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contact WHERE rowid = ?", 1);
        _statement.bindLong(1, id);
        // The LiveData reruns the callable whenever the invalidation tracker sees a change to any
        // of these five tables, so adding a phone or email for this contact also pushes a fresh
        // ContactInfo, not only edits to the contact row itself.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"phone", "email", "address", "url", "contact"}, false, new Callable<ContactInfo>() {
            @Override
            public ContactInfo call() throws Exception {
                ContactInfo _result;
                // A new cursor is opened on each run and closed in the finally block even if
                // mapping throws.
                Cursor _cursor = DBUtil.query(ContactDaoImpl.this.__db, _statement, true, null);
                try {
                    // getColumnIndexOrThrow fails loudly when a column is missing, unlike the
                    // child loaders, which return quietly when contact_id is absent.
                    int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowid");
                    int _cursorIndexOfRawValue = CursorUtil.getColumnIndexOrThrow(_cursor, "raw_value");
                    int _cursorIndexOfDisplayValue = CursorUtil.getColumnIndexOrThrow(_cursor, "display_value");
                    int _cursorIndexOfFormat = CursorUtil.getColumnIndexOrThrow(_cursor, "format");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middle_name");
                    int _cursorIndexOfOrganization = CursorUtil.getColumnIndexOrThrow(_cursor, "organization");
                    int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
                    // One map per child table, keyed by contact rowid; each list put in here is
                    // the very object the loaders append to and the ContactInfo later receives.
                    LongSparseArray<ArrayList<PhoneEntity>> _collectionPhones = new LongSparseArray();
                    LongSparseArray<ArrayList<EmailEntity>> _collectionEmails = new LongSparseArray();
                    LongSparseArray<ArrayList<AddressEntity>> _collectionAddresses = new LongSparseArray();
                    LongSparseArray<ArrayList<UrlEntity>> _collectionUrls = new LongSparseArray();
                    // First pass only collects keys: each row's rowid gets an empty list in all
                    // four maps, and the null check keeps an existing list if a rowid repeats.
                    // Because the query filters on rowid, the cursor holds at most one row, so
                    // each map ends with zero or one key.
                    while (_cursor.moveToNext()) {
                        long _tmpKey = _cursor.getLong(_cursorIndexOfRowId);
                        if (_collectionPhones.get(_tmpKey) == null) {
                            _collectionPhones.put(_tmpKey, new ArrayList());
                        }
                        long _tmpKey2 = _cursor.getLong(_cursorIndexOfRowId);
                        if (_collectionEmails.get(_tmpKey2) == null) {
                            _collectionEmails.put(_tmpKey2, new ArrayList());
                        }
                        long _tmpKey3 = _cursor.getLong(_cursorIndexOfRowId);
                        if (_collectionAddresses.get(_tmpKey3) == null) {
                            _collectionAddresses.put(_tmpKey3, new ArrayList());
                        }
                        long _tmpKey4 = _cursor.getLong(_cursorIndexOfRowId);
                        if (_collectionUrls.get(_tmpKey4) == null) {
                            _collectionUrls.put(_tmpKey4, new ArrayList());
                        }
                    }
                    // Rewinds the cursor to before the first row now that the key pass is
                    // finished.
                    _cursor.moveToPosition(-1);
                    // Children are loaded before the contact is built, so the lists already hold
                    // their rows when attached; when no contact matched, every map is empty and
                    // each loader returns without querying.
                    ContactDaoImpl.this.loadPhones(_collectionPhones);
                    ContactDaoImpl.this.loadEmails(_collectionEmails);
                    ContactDaoImpl.this.loadAddresses(_collectionAddresses);
                    ContactDaoImpl.this.loadUrls(_collectionUrls);
                    // Only the first row becomes the result; an empty cursor yields null, which
                    // the LiveData emits for an id that does not exist.
                    if (_cursor.moveToFirst()) {
                        ContactEntity _tmpContact;
                        ArrayList<PhoneEntity> _tmpPhones;
                        ArrayList<EmailEntity> _tmpEmails;
                        ArrayList<AddressEntity> _tmpAddresses;
                        ArrayList<UrlEntity> _tmpUrls;
                        long _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
                        // Nullable text columns go through isNull so SQL NULL maps to a Java null
                        // field on the entity.
                        String _tmpRawValue = _cursor.isNull(_cursorIndexOfRawValue) ? null : _cursor.getString(_cursorIndexOfRawValue);
                        String _tmpDisplayValue = _cursor.isNull(_cursorIndexOfDisplayValue) ? null : _cursor.getString(_cursorIndexOfDisplayValue);
                        // format is read as a primitive int, matching the int parameter of the
                        // ContactEntity constructor.
                        int _tmpFormat = _cursor.getInt(_cursorIndexOfFormat);
                        String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
                        String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
                        String _tmpMiddleName = _cursor.isNull(_cursorIndexOfMiddleName) ? null : _cursor.getString(_cursorIndexOfMiddleName);
                        String _tmpOrganization = _cursor.isNull(_cursorIndexOfOrganization) ? null : _cursor.getString(_cursorIndexOfOrganization);
                        String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
                        String _tmpCreateDate = _cursor.isNull(_cursorIndexOfCreateDate) ? null : _cursor.getString(_cursorIndexOfCreateDate);
                        ContactEntity _tmpContact2 = new ContactEntity(_tmpRowId, _tmpRawValue, _tmpDisplayValue, _tmpFormat, _tmpFirstName, _tmpLastName, _tmpMiddleName, _tmpOrganization, _tmpTitle, _tmpCreateDate);
                        // Looks the lists up again by this row's rowid; the fallback to a new
                        // empty list means ContactInfo receives a non-null list for each child
                        // type.
                        ArrayList<PhoneEntity> _tmpPhonesCollection = _collectionPhones.get(_cursor.getLong(_cursorIndexOfRowId));
                        if (_tmpPhonesCollection != null) {
                            _tmpContact = _tmpContact2;
                            _tmpPhones = _tmpPhonesCollection;
                        } else {
                            _tmpContact = _tmpContact2;
                            _tmpPhones = new ArrayList();
                        }
                        ArrayList<EmailEntity> _tmpEmailsCollection = _collectionEmails.get(_cursor.getLong(_cursorIndexOfRowId));
                        if (_tmpEmailsCollection != null) {
                            _tmpEmails = _tmpEmailsCollection;
                        } else {
                            _tmpEmails = new ArrayList();
                        }
                        ArrayList<AddressEntity> _tmpAddressesCollection = _collectionAddresses.get(_cursor.getLong(_cursorIndexOfRowId));
                        if (_tmpAddressesCollection != null) {
                            _tmpAddresses = _tmpAddressesCollection;
                        } else {
                            _tmpAddresses = new ArrayList();
                        }
                        ArrayList<UrlEntity> _tmpUrlsCollection = _collectionUrls.get(_cursor.getLong(_cursorIndexOfRowId));
                        if (_tmpUrlsCollection != null) {
                            _tmpUrls = _tmpUrlsCollection;
                        } else {
                            _tmpUrls = new ArrayList();
                        }
                        // Pairs the contact with its four child lists, which the loaders above
                        // have already filled.
                        ContactInfo contactInfo = new ContactInfo(_tmpContact, _tmpPhones, _tmpEmails, _tmpAddresses, _tmpUrls);
                        _result = contactInfo;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement must outlive each individual run of the query, so it is
            // released only when the callable itself is finalized.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Appends to the lists in _map every email row whose contact_id equals one of the map's keys;
     * an empty map does nothing and runs no query.
     */
    public void loadEmails(LongSparseArray<ArrayList<EmailEntity>> _map) {
        if (!_map.isEmpty()) {
            int i;
            // Batches stay within SQLite's default limit of 999 bound parameters. Example: 2,500
            // keys give recursive calls with 999, 999 and 502 keys, the last 502 being flushed by
            // the i > 0 check after the loop. Each inner map holds the same list objects as _map,
            // so rows added during recursion land in the caller's lists.
            if (_map.size() > 999) {
                LongSparseArray<ArrayList<EmailEntity>> _tmpInnerMap = new LongSparseArray(999);
                int _mapIndex = 0;
                i = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    i++;
                    _mapIndex++;
                    if (i == 999) {
                        loadEmails(_tmpInnerMap);
                        _tmpInnerMap = new LongSparseArray(999);
                        i = 0;
                    }
                }
                if (i > 0) {
                    loadEmails(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // The order of this SELECT list fixes the positional reads 0 to 9 below; adding or
            // reordering a column means changing both together.
            _stringBuilder.append("SELECT `rowid`,`raw_value`,`display_value`,`format`,`address`,`subject`,`body`,`type`,`contact_id`,`create_date` FROM `email` WHERE `contact_id` IN (");
            i = _map.size();
            // Appends one comma-separated ? per key, e.g. three keys give "?,?,?", matching the
            // argument count passed to acquire.
            StringUtil.appendPlaceholders(_stringBuilder, i);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), i);
            int _argIndex = 1;
            // Keys are bound in the map's index order, starting at argument 1 as SQLite requires;
            // LongSparseArray keeps its keys in ascending order.
            for (int i2 = 0; i2 < _map.size(); i2++) {
                _stmt.bindLong(_argIndex, _map.keyAt(i2));
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contact_id");
                // With no contact_id column, nothing can be matched to a contact, so the lists
                // stay as they were; the finally block still closes the cursor.
                if (_itemKeyIndex == -1) {
                    return;
                }
                while (_cursor.moveToNext()) {
                    // Each row is routed to its contact's list by contact_id; a row whose
                    // contact_id is not a key in this map is skipped.
                    ArrayList<EmailEntity> _emailsCollection = _map.get(_cursor.getLong(_itemKeyIndex));
                    if (_emailsCollection != null) {
                        long _tmpRowId = _cursor.getLong(0);
                        String _tmpRawValue = _cursor.isNull(1) ? null : _cursor.getString(1);
                        String _tmpDisplayValue = _cursor.isNull(2) ? null : _cursor.getString(2);
                        int _tmpFormat = _cursor.getInt(3);
                        String _tmpAddress = _cursor.isNull(4) ? null : _cursor.getString(4);
                        String _tmpSubject = _cursor.isNull(5) ? null : _cursor.getString(5);
                        String _tmpBody = _cursor.isNull(6) ? null : _cursor.getString(6);
                        int _tmpType = _cursor.getInt(7);
                        // contact_id is a nullable column, so it is boxed into a Long and stays
                        // null for SQL NULL.
                        Long _tmpContactId = _cursor.isNull(8) ? null : Long.valueOf(_cursor.getLong(8));
                        _emailsCollection.add(new EmailEntity(_tmpRowId, _tmpRawValue, _tmpDisplayValue, _tmpFormat, _tmpAddress, _tmpSubject, _tmpBody, _tmpType, _tmpContactId, _cursor.isNull(9) ? null : _cursor.getString(9)));
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Same batching and matching as loadEmails, applied to the url table.
     */
    public void loadUrls(LongSparseArray<ArrayList<UrlEntity>> _map) {
        if (!_map.isEmpty()) {
            int i;
            if (_map.size() > 999) {
                LongSparseArray<ArrayList<UrlEntity>> _tmpInnerMap = new LongSparseArray(999);
                int _mapIndex = 0;
                i = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    i++;
                    _mapIndex++;
                    if (i == 999) {
                        loadUrls(_tmpInnerMap);
                        _tmpInnerMap = new LongSparseArray(999);
                        i = 0;
                    }
                }
                if (i > 0) {
                    loadUrls(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // SELECT order here matches the reads at positions 0 to 7 below: rowid, raw_value,
            // display_value, format, title, url, contact_id, create_date.
            _stringBuilder.append("SELECT `rowid`,`raw_value`,`display_value`,`format`,`title`,`url`,`contact_id`,`create_date` FROM `url` WHERE `contact_id` IN (");
            i = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, i);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), i);
            int _argIndex = 1;
            for (int i2 = 0; i2 < _map.size(); i2++) {
                _stmt.bindLong(_argIndex, _map.keyAt(i2));
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                // A missing contact_id column ends the load early and adds no URLs.
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contact_id");
                if (_itemKeyIndex == -1) {
                    return;
                }
                while (_cursor.moveToNext()) {
                    // Routes each URL row by contact_id; rows for contacts outside this batch are
                    // ignored.
                    ArrayList<UrlEntity> _urlsCollection = _map.get(_cursor.getLong(_itemKeyIndex));
                    if (_urlsCollection != null) {
                        long _tmpRowId = _cursor.getLong(0);
                        String _tmpRawValue = _cursor.isNull(1) ? null : _cursor.getString(1);
                        String _tmpDisplayValue = _cursor.isNull(2) ? null : _cursor.getString(2);
                        int _tmpFormat = _cursor.getInt(3);
                        String _tmpTitle = _cursor.isNull(4) ? null : _cursor.getString(4);
                        String _tmpUrl = _cursor.isNull(5) ? null : _cursor.getString(5);
                        Long _tmpContactId = _cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6));
                        _urlsCollection.add(new UrlEntity(_tmpRowId, _tmpRawValue, _tmpDisplayValue, _tmpFormat, _tmpTitle, _tmpUrl, _tmpContactId, _cursor.isNull(7) ? null : _cursor.getString(7)));
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Same batching and matching as loadEmails, applied to the address table, which has only five
     * columns.
     */
    public void loadAddresses(LongSparseArray<ArrayList<AddressEntity>> _map) {
        if (!_map.isEmpty()) {
            int i;
            if (_map.size() > 999) {
                LongSparseArray<ArrayList<AddressEntity>> _tmpInnerMap = new LongSparseArray(999);
                int _mapIndex = 0;
                i = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    i++;
                    _mapIndex++;
                    if (i == 999) {
                        loadAddresses(_tmpInnerMap);
                        _tmpInnerMap = new LongSparseArray(999);
                        i = 0;
                    }
                }
                if (i > 0) {
                    loadAddresses(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // SELECT order matches positions 0 to 4 below; address_lines is kept as a single
            // string column.
            _stringBuilder.append("SELECT `rowid`,`type`,`address_lines`,`contact_id`,`create_date` FROM `address` WHERE `contact_id` IN (");
            i = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, i);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), i);
            int _argIndex = 1;
            for (int i2 = 0; i2 < _map.size(); i2++) {
                _stmt.bindLong(_argIndex, _map.keyAt(i2));
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                // A missing contact_id column ends the load early and adds no addresses.
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contact_id");
                if (_itemKeyIndex == -1) {
                    return;
                }
                while (_cursor.moveToNext()) {
                    ArrayList<AddressEntity> _addressesCollection = _map.get(_cursor.getLong(_itemKeyIndex));
                    if (_addressesCollection != null) {
                        long _tmpRowId = _cursor.getLong(0);
                        // type is a primitive int column, read with getInt and without a null
                        // check.
                        int _tmpType = _cursor.getInt(1);
                        String _tmpAddressLines = _cursor.isNull(2) ? null : _cursor.getString(2);
                        Long _tmpContactId = _cursor.isNull(3) ? null : Long.valueOf(_cursor.getLong(3));
                        _addressesCollection.add(new AddressEntity(_tmpRowId, _tmpType, _tmpAddressLines, _tmpContactId, _cursor.isNull(4) ? null : _cursor.getString(4)));
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }

    /**
     * Same batching and matching as loadEmails, applied to the phone table.
     */
    public void loadPhones(LongSparseArray<ArrayList<PhoneEntity>> _map) {
        if (!_map.isEmpty()) {
            int i;
            if (_map.size() > 999) {
                LongSparseArray<ArrayList<PhoneEntity>> _tmpInnerMap = new LongSparseArray(999);
                int _mapIndex = 0;
                i = 0;
                int _limit = _map.size();
                while (_mapIndex < _limit) {
                    _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                    i++;
                    _mapIndex++;
                    if (i == 999) {
                        loadPhones(_tmpInnerMap);
                        _tmpInnerMap = new LongSparseArray(999);
                        i = 0;
                    }
                }
                if (i > 0) {
                    loadPhones(_tmpInnerMap);
                }
                return;
            }
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            // SELECT order matches positions 0 to 7 below: rowid, raw_value, display_value,
            // format, phone_number, type, contact_id, create_date.
            _stringBuilder.append("SELECT `rowid`,`raw_value`,`display_value`,`format`,`phone_number`,`type`,`contact_id`,`create_date` FROM `phone` WHERE `contact_id` IN (");
            i = _map.size();
            StringUtil.appendPlaceholders(_stringBuilder, i);
            _stringBuilder.append(")");
            RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), i);
            int _argIndex = 1;
            for (int i2 = 0; i2 < _map.size(); i2++) {
                _stmt.bindLong(_argIndex, _map.keyAt(i2));
                _argIndex++;
            }
            Cursor _cursor = DBUtil.query(this.__db, _stmt, false, null);
            try {
                // A missing contact_id column ends the load early and adds no phones.
                int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "contact_id");
                if (_itemKeyIndex == -1) {
                    return;
                }
                while (_cursor.moveToNext()) {
                    // Routes each phone row by contact_id; rows for contacts outside this batch
                    // are ignored.
                    ArrayList<PhoneEntity> _phonesCollection = _map.get(_cursor.getLong(_itemKeyIndex));
                    if (_phonesCollection != null) {
                        long _tmpRowId = _cursor.getLong(0);
                        String _tmpRawValue = _cursor.isNull(1) ? null : _cursor.getString(1);
                        String _tmpDisplayValue = _cursor.isNull(2) ? null : _cursor.getString(2);
                        int _tmpFormat = _cursor.getInt(3);
                        String _tmpPhoneNumber = _cursor.isNull(4) ? null : _cursor.getString(4);
                        int _tmpType = _cursor.getInt(5);
                        Long _tmpContactId = _cursor.isNull(6) ? null : Long.valueOf(_cursor.getLong(6));
                        _phonesCollection.add(new PhoneEntity(_tmpRowId, _tmpRawValue, _tmpDisplayValue, _tmpFormat, _tmpPhoneNumber, _tmpType, _tmpContactId, _cursor.isNull(7) ? null : _cursor.getString(7)));
                    }
                }
            } finally {
                _cursor.close();
            }
        }
    }
}
