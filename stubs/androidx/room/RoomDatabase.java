// Stand-in for androidx.room.RoomDatabase: the database file behind a SQLiteOpenHelper (the
// subclass creates the tables), its transaction calls, and the one-thread dispatcher that runs
// the suspending DAO calls and withTransaction.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public abstract class RoomDatabase {
    private SQLiteOpenHelper openHelper;

    public final CoroutineDispatcher dispatcher = ExecutorsKt.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "room-transaction");
        thread.setDaemon(true);
        return thread;
    }));

    final void init(Context context, String name) {
        // Fixed at version 1 and never upgraded; real Room runs migrations or throws when none
        // fit.
        openHelper = new SQLiteOpenHelper(context, name, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                createAllTables(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // one version only
            }
        };
    }

    /** Creates the tables in a new database file (the generated _Impl's open helper callback). */
    protected abstract void createAllTables(SQLiteDatabase db);

    public SQLiteDatabase getWritableDatabase() {
        return openHelper.getWritableDatabase();
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    /** True while the calling thread holds a transaction. */
    public boolean inTransaction() {
        return getWritableDatabase().inTransaction();
    }
}
