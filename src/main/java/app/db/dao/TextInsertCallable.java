/*
 * Inserts one text entity through the DAO's abort-insert adapter inside a transaction and returns
 * its rowid. A constraint failure throws before setTransactionSuccessful, so endTransaction in the
 * finally block rolls the insert back.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.TextEntity;

import java.util.concurrent.Callable;

public final class TextInsertCallable implements Callable<Long> {
   public final TextDaoImpl dao;
   public final TextEntity entity;

   public TextInsertCallable(TextDaoImpl dao, TextEntity entity) {
      this.dao = dao;
      this.entity = entity;
   }

   public Long call() {
      RoomDatabase db = this.dao.__db;
      db.beginTransaction();

      long id;
      try {
         id = this.dao.__insertionAdapterOfTextEntity.insertAndReturnId(this.entity);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

      return id;
   }
}
