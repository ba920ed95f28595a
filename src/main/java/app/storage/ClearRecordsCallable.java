package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.d0_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearRecordsCallable implements Callable {
    public final RecordDao owner;

    public ClearRecordsCallable(RecordDao recordDao) {
        this.owner = recordDao;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        d0_2 deleteStatement = this.owner.deleteAdapter;
        RoomDatabase roomDatabase = this.owner.database;
        // The statement is taken before the transaction and released in the outer finally, so it
        // is released even if beginTransaction throws.
        g1.h_2 _stmt = deleteStatement.a();
        try {
            roomDatabase.beginTransaction();
            try {
                _stmt.g();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            deleteStatement.c(_stmt);
        }
    }
}
