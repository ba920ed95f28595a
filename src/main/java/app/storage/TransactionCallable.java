/*
 * Carries one storage operation for a DAO as a Callable, chosen by type, so it can be handed to
 * CoroutinesRoom.execute. Writes wrap the DAO's insert adapter in a database transaction: acquire
 * the statement, bind, execute, release it, then mark success before the transaction ends. If
 * anything throws, the success mark is skipped and the work is rolled back. The read type runs a
 * prepared query and maps at most one user_settings row. Both owner and argument are cast to the
 * types the chosen type expects, so a mismatch fails with a cast error at call time.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;

import model.Record;
import model.UserSettings;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

// type 0 inserts a record, 1 a list of records, 2 the user settings; any other type loads the user settings
public final class TransactionCallable implements Callable {
    /**
     * A Record for type 0, a List of Record for type 1, a UserSettings for type 2, and a
     * RoomSQLiteQuery for any other type.
     */
    public final Object argument;
    public final int type;
    /**
     * A RecordDao for types 0 and 1, and a UserSettingsDao otherwise.
     */
    public final Object owner;

    public TransactionCallable(int type, Object owner, Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Handles type 1 as a batch record insert and every other type as a settings insert; call
     * reaches it only for types 1 and 2.
     */
    public final Unit runTransaction() {
        Object obj = this.argument;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 1:
                RecordDao recordDao = (RecordDao) this.owner;
                RoomDatabase database = recordDao.database;
                // Opening the transaction before the loop makes all inserts of the batch commit or
                // roll back together.
                database.beginTransaction();
                try {
                    EntityInsertAdapter entityInsertAdapter = ((RecordDao) this.owner).insertAdapter;
                    Iterable iterable = (List) obj;
                    entityInsertAdapter.getClass();
                    Intrinsics.checkNotNullParameter(iterable, "entities");
                    SupportSQLiteStatement statement = entityInsertAdapter.acquire();
                    try {
                        // One compiled statement is rebound for each entity, since bind sets every
                        // position again before each execution.
                        for (Object entity : iterable) {
                            entityInsertAdapter.bind(statement, entity);
                            // Under INSERT OR ABORT a conflicting row throws here, which leaves
                            // the transaction unmarked so earlier rows of the batch are rolled
                            // back too; an empty list commits nothing.
                            statement.executeInsert();
                        }
                    } finally {
                        entityInsertAdapter.release(statement);
                    }
                    ((RecordDao) this.owner).database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return unit;
            default:
                // Settings use INSERT OR REPLACE, so a row with an existing id overwrites it
                // instead of failing.
                UserSettingsDao settingsDao = (UserSettingsDao) this.owner;
                RoomDatabase database3 = settingsDao.database;
                database3.beginTransaction();
                try {
                    EntityInsertAdapter entityInsertAdapter2 = ((UserSettingsDao) this.owner).insertAdapter;
                    UserSettings settings = (UserSettings) obj;
                    SupportSQLiteStatement statement = entityInsertAdapter2.acquire();
                    try {
                        // Binds id, age, lock flag as 1 or 0, and pin hash or null, in the column
                        // order of the insert.
                        entityInsertAdapter2.bind(statement, settings);
                        statement.executeInsert();
                    } finally {
                        entityInsertAdapter2.release(statement);
                    }
                    ((UserSettingsDao) this.owner).database.setTransactionSuccessful();
                } finally {
                    database3.endTransaction();
                }
                return unit;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Type 0 returns the new row id, types 1 and 2 return Unit, and any other type returns a
        // UserSettings or null.
        switch (this.type) {
            case 0:
                RoomDatabase roomDatabase = ((RecordDao) this.owner).database;
                roomDatabase.beginTransaction();
                try {
                    EntityInsertAdapter entityInsertAdapter = ((RecordDao) this.owner).insertAdapter;
                    Record record = (Record) this.argument;
                    SupportSQLiteStatement statement = entityInsertAdapter.acquire();
                    long rowId;
                    try {
                        entityInsertAdapter.bind(statement, record);
                        // The row id is the one SQLite assigned when the record's id was 0, since
                        // the insert turns 0 into null.
                        rowId = statement.executeInsert();
                    } finally {
                        entityInsertAdapter.release(statement);
                    }
                    ((RecordDao) this.owner).database.setTransactionSuccessful();
                    // Returning inside try still runs endTransaction, which commits because
                    // success was marked just before.
                    return Long.valueOf(rowId);
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                runTransaction();
                return Unit.INSTANCE;
            case 2:
                runTransaction();
                return Unit.INSTANCE;
            default:
                RoomDatabase roomDatabase2 = ((UserSettingsDao) this.owner).database;
                RoomSQLiteQuery query = (RoomSQLiteQuery) this.argument;
                // Reading takes no explicit transaction; the cursor and query are freed in the
                // finally block even if mapping throws.
                Cursor _cursor = DBUtil.query(roomDatabase2, query);
                try {
                    int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _columnIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
                    int columnIndexOfLockEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "lock_enabled");
                    int _columnIndexOfPinHash = CursorUtil.getColumnIndexOrThrow(_cursor, "pin_hash");
                    // An empty table gives null; lock_enabled is stored as an integer, and any
                    // nonzero value reads as true.
                    return _cursor.moveToFirst() ? new UserSettings(_cursor.getInt(_columnIndexOfId), _cursor.getInt(_columnIndexOfAge), _cursor.getInt(columnIndexOfLockEnabled) != 0, _cursor.isNull(_columnIndexOfPinHash) ? null : _cursor.getString(_columnIndexOfPinHash)) : null;
                } finally {
                    _cursor.close();
                    query.release();
                }
        }
    }
}
