/*
 * Inserts one event through the DAO's abort-insert adapter inside a transaction and returns the
 * new rowid. A constraint failure throws before setTransactionSuccessful, so endTransaction in the
 * finally block rolls the insert back.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.EventEntity;

import java.util.concurrent.Callable;

public final class EventInsertCallable implements Callable<Long> {
   public final EventDaoImpl dao;
   public final EventEntity entity;

   public EventInsertCallable(EventDaoImpl dao, EventEntity entity) {
      this.dao = dao;
      this.entity = entity;
   }

   public Long call() {
      RoomDatabase db = this.dao.__db;
      db.beginTransaction();

      long id;
      try {
         id = this.dao.__insertionAdapterOfEventEntity.insertAndReturnId(this.entity);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

      return id;
   }
}
