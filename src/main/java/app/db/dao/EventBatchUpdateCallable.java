/*
 * Applies the update adapter of EventDaoImpl to every entity in the array inside one Room
 * transaction and returns Unit when done. setTransactionSuccessful comes only after handleMultiple
 * returns, so a throw on any entity makes endTransaction roll back the whole batch. An empty array
 * commits with no change.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.EventEntity;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class EventBatchUpdateCallable implements Callable<Unit> {
    public final EventEntity[] entities;
    public final EventDaoImpl dao;

    public EventBatchUpdateCallable(EventDaoImpl eventDaoImpl, EventEntity[] eventEntities) {
        this.dao = eventDaoImpl;
        this.entities = eventEntities;
    }

    @Override
    public final Unit call() throws Exception {
        EventDaoImpl eventDaoImpl = this.dao;
        RoomDatabase roomDatabase = eventDaoImpl.__db;
        roomDatabase.beginTransaction();
        try {
            eventDaoImpl.__updateAdapterOfEventEntity.handleMultiple(this.entities);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
