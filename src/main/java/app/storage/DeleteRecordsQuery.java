/*
 * A reusable compiled statement that removes every row of records, acquired and released by
 * ClearRecordsCallable.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteRecordsQuery extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM records";
    }

    public DeleteRecordsQuery(RoomDatabase database) {
        super(database);
    }
}
