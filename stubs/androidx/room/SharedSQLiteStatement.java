// Stand-in for androidx.room.SharedSQLiteStatement: createQuery() the SQL, acquire() a statement
// compiled from it, release() that statement.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    /**
     * New statement per call; Room caches one.
     */
    public final SupportSQLiteStatement acquire() {
        return new FrameworkSQLiteStatement(database.getWritableDatabase().compileStatement(createQuery()));
    }

    public final void release(SupportSQLiteStatement statement) {
        statement.close();
    }
}
