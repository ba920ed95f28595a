/*
 * Empties the records table through the owning DAO's shared delete statement, inside one
 * transaction, and returns Unit so it can run through the coroutine executor. The statement is
 * acquired first and released last, so release still happens if the transaction fails.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearRecordsCallable implements Callable {
    public final RecordDao owner;

    public ClearRecordsCallable(RecordDao recordDao) {
        this.owner = recordDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SharedSQLiteStatement deleteStatement = this.owner.deleteAdapter;
        RoomDatabase roomDatabase = this.owner.database;
        SupportSQLiteStatement _stmt = deleteStatement.acquire();
        try {
            roomDatabase.beginTransaction();
            try {
                // If this throws, the success mark below is skipped and endTransaction rolls the
                // delete back.
                _stmt.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            deleteStatement.release(_stmt);
        }
    }
}
