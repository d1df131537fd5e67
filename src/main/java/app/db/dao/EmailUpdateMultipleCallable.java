/*
 * Updates every email entity in the array through the DAO's updateAdapter in one transaction on
 * the DAO's database, and returns Unit for a coroutine runner. If any update throws,
 * setTransactionSuccessful is skipped, so endTransaction in the finally block rolls back the whole
 * batch.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.EmailEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class EmailUpdateMultipleCallable implements Callable<Unit> {
   public final EmailDaoImpl dao;
   public final EmailEntity[] entities;

   public EmailUpdateMultipleCallable(EmailDaoImpl dao, EmailEntity[] entities) {
      this.dao = dao;
      this.entities = entities;
   }

   public Unit call() {
      RoomDatabase db = this.dao.database;
      db.beginTransaction();

      Unit result;
      try {
         this.dao.updateAdapter.handleMultiple(this.entities);
         db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         db.endTransaction();
      }

      return result;
   }
}
