/*
 * Applies CardDaoImpl.update to a whole array of cards in one transaction and returns Unit to the
 * suspending caller.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.data.CccdEntity;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class CardUpdateMultipleCallable implements Callable<Unit> {
    public final CardDaoImpl dao;
    public final CccdEntity[] cards;

    public CardUpdateMultipleCallable(CardDaoImpl cardDaoImpl, CccdEntity[] cardEntities) {
        this.dao = cardDaoImpl;
        this.cards = cardEntities;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws Exception {
        CardDaoImpl cardDaoImpl = this.dao;
        RoomDatabase roomDatabase = cardDaoImpl.database;
        roomDatabase.beginTransaction();
        try {
            // handleMultiple runs the update once per entity in array order, and an empty array
            // runs nothing; its row count is discarded. Any throw skips the success mark, so
            // endTransaction rolls back every update in the batch.
            cardDaoImpl.updateAdapter.handleMultiple(this.cards);
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
