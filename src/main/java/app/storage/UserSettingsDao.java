/*
 * Room data access for the single-row user_settings table, holding the database and an insert
 * adapter of kind 1 that TransactionCallable reaches through this owner. Both methods pass a
 * TransactionCallable to CoroutinesRoom.execute and deliver the result through the caller's
 * continuation.
 */
package app.storage;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import model.UserSettings;

public final class UserSettingsDao implements UserSettingsStore {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public UserSettingsDao(RoomDatabase database) {
        this.database = database;
        // Kind 1 selects the user_settings INSERT OR REPLACE statement and the settings bindings.
        this.insertAdapter = new EntityInsertAdapter(this, database, 1);
    }

    @Override // app.storage.UserSettingsStore
    public final Object getSettings(Continuation<? super UserSettings> continuation) {
        // Type 3 is none of the writes, so the callable reads the first row of this query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_settings LIMIT 1", 0);
        return CoroutinesRoom.execute(this.database, new CancellationSignal(), new TransactionCallable(3, this, query), continuation);
    }

    @Override // app.storage.UserSettingsStore
    public final Object insertSettings(UserSettings settings, Continuation<? super Unit> continuation) {
        // Type 2 writes the settings in one transaction, replacing any row with the same id, and
        // completes with Unit.
        return CoroutinesRoom.execute(this.database, new CancellationSignal(), new TransactionCallable(2, this, settings), continuation);
    }
}
