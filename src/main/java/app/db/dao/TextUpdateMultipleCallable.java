/*
 * Updates every text entity in the array through the DAO's update adapter in one transaction, and
 * returns Unit for the coroutine runner. If any update throws, setTransactionSuccessful is skipped
 * and endTransaction in the finally block rolls back all of them.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.TextEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class TextUpdateMultipleCallable implements Callable<Unit> {
   public final TextDaoImpl dao;
   public final TextEntity[] entities;

   public TextUpdateMultipleCallable(TextDaoImpl dao, TextEntity[] entities) {
      this.dao = dao;
      this.entities = entities;
   }

   public Unit call() {
      RoomDatabase db = this.dao.__db;
      db.beginTransaction();

      Unit result;
      try {
         this.dao.__updateAdapterOfTextEntity.handleMultiple(this.entities);
         db.setTransactionSuccessful();
         result = Unit.INSTANCE;
      } finally {
         db.endTransaction();
      }

      return result;
   }
}
