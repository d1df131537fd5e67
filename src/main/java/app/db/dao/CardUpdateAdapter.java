/*
 * Turns a card entity into one UPDATE OR ABORT on the cccd row whose rowid equals the entity's.
 * bind fills thirteen SET values in column order and then a fourteenth WHERE value, both rowid
 * slots from the same field, so the row keeps its id. Nullable text fields are bound as SQL NULL.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.CccdEntity;

public final class CardUpdateAdapter extends EntityDeletionOrUpdateAdapter<CccdEntity> {
    public CardUpdateAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // If no row has that rowid the statement changes nothing; OR ABORT makes a constraint
        // clash fail the statement and leave the row as it was.
        return "UPDATE OR ABORT `cccd` SET `rowid` = ?,`raw_value` = ?,`display_value` = ?,`format` = ?,`name` = ?,`card_number` = ?,`old_card_number` = ?,`birth_date` = ?,`gender` = ?,`address` = ?,`issue_date` = ?,`expiry_date` = ?,`create_date` = ? WHERE `rowid` = ?";
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, CccdEntity entity) {
        // Indexes 1 to 13 must follow the SET order in createQuery; 14 belongs to the WHERE
        // clause.
        supportSQLiteStatement.bindLong(1, entity.rowId);
        String rawValue = entity.rawValue;
        // A null field clears the stored column to SQL NULL, because the update writes every
        // column, not only changed ones.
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
        String createDate = entity.createDate;
        if (createDate == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, createDate);
        }
        // Same value as parameter 1; for example rowId 7 gives SET rowid = 7 ... WHERE rowid = 7,
        // so the key never moves.
        supportSQLiteStatement.bindLong(14, entity.rowId);
    }
}
