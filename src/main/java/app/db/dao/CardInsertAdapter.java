/*
 * Turns a card entity into one INSERT OR ABORT on cccd: createQuery supplies the SQL with thirteen
 * placeholders and bind fills them from the entity's fields in the same column order. Nullable
 * text fields go in as SQL NULL, while rowId and format are bound as integers.
 */
package app.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.CccdEntity;

public final class CardInsertAdapter extends EntityInsertionAdapter<CccdEntity> {
    public CardInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // nullif maps a rowId of 0 to NULL so SQLite assigns a new rowid; for example rowId 0
        // inserts under an id SQLite chooses, while rowId 7 keeps 7. OR ABORT makes an existing
        // rowid fail the statement with a constraint error instead of overwriting it.
        return "INSERT OR ABORT INTO `cccd` (`rowid`,`raw_value`,`display_value`,`format`,`name`,`card_number`,`old_card_number`,`birth_date`,`gender`,`address`,`issue_date`,`expiry_date`,`create_date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CccdEntity entity) {
        // Parameter indexes start at 1 and must follow the column list in createQuery; shifting
        // one mislabels every later column.
        supportSQLiteStatement.bindLong(1, entity.rowId);
        String rawValue = entity.rawValue;
        // Each nullable text field takes bindNull, so a missing value is stored as SQL NULL rather
        // than an empty string.
        if (rawValue == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, rawValue);
        }
        String displayValue = entity.displayValue;
        if (displayValue == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, displayValue);
        }
        // format is bound as an integer with no null branch.
        supportSQLiteStatement.bindLong(4, entity.format);
        String name = entity.name;
        if (name == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, name);
        }
        String cardNumber = entity.cardNumber;
        if (cardNumber == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, cardNumber);
        }
        String oldCardNumber = entity.oldCardNumber;
        if (oldCardNumber == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, oldCardNumber);
        }
        String birthDate = entity.birthDate;
        if (birthDate == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, birthDate);
        }
        String gender = entity.gender;
        if (gender == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, gender);
        }
        String address = entity.address;
        if (address == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, address);
        }
        String issueDate = entity.issueDate;
        if (issueDate == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, issueDate);
        }
        String expiryDate = entity.expiryDate;
        if (expiryDate == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, expiryDate);
        }
        // createDate fills the last placeholder, 13, matching the final column in the list.
        String createDate = entity.createDate;
        if (createDate == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, createDate);
        }
    }
}
