/*
 * Room data access for the records table, built on one RoomDatabase whose insert adapter and
 * delete statement are held in fields so the callables can reach them through this owner. Each
 * public method builds a query or a callable and hands it to CoroutinesRoom.execute together with
 * the caller's continuation, and the result arrives through that continuation. Reads go through
 * RecordListCallable, inserts through TransactionCallable and clearing through
 * ClearRecordsCallable.
 */
package app.storage;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.Record;

public final class RecordDao implements RecordStore {
    public final DeleteRecordsQuery deleteAdapter;
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public RecordDao(RoomDatabase database) {
        this.database = database;
        // Kind 0 makes the adapter emit the records INSERT OR ABORT statement, where an id of 0
        // becomes null so SQLite assigns one.
        this.insertAdapter = new EntityInsertAdapter(this, database, 0);
        this.deleteAdapter = new DeleteRecordsQuery(database);
    }

    public final Object getRecordsBetween(String fromDate, String toDate, Continuation<? super List<Record>> continuation) {
        // Both bounds are inclusive and compared as text, so dates only filter correctly in a
        // format whose text order matches date order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM records WHERE date >= ? AND date <= ? ORDER BY timestamp DESC", 2);
        query.bindString(1, fromDate);
        query.bindString(2, toDate);
        // The callable closes the cursor and releases the query once the rows are mapped.
        return CoroutinesRoom.execute(this.database, new CancellationSignal(), new RecordListCallable(this, query, 0), continuation);
    }

    @Override // app.storage.RecordStore
    public final Object getAllRecords(Continuation<? super List<Record>> continuation) {
        // Kind 1 of the list callable; newest timestamp first like getRecordsBetween.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM records ORDER BY timestamp DESC", 0);
        return CoroutinesRoom.execute(this.database, new CancellationSignal(), new RecordListCallable(this, query, 1), continuation);
    }

    @Override // app.storage.RecordStore
    public final Object insertRecords(List<Record> records, Continuation<? super Unit> continuation) {
        // Type 1 inserts the whole list in one transaction.
        return CoroutinesRoom.execute(this.database, new CancellationSignal(), new TransactionCallable(1, this, records), continuation);
    }

    @Override // app.storage.RecordStore
    public final Object clearAll(Continuation<? super Unit> continuation) {
        // Deletes every record in one transaction and completes with Unit.
        return CoroutinesRoom.execute(this.database, new CancellationSignal(), new ClearRecordsCallable(this), continuation);
    }
}
