// Stand-in for androidx.room.RoomSQLiteQuery: acquire() a query with its SQL and argument count,
// bindString() a string argument (1-based), release() it; bindTo() binds the arguments to a program.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class RoomSQLiteQuery implements SupportSQLiteQuery {
    private final String sql;
    private final String[] arguments;

    private RoomSQLiteQuery(String sql, int argumentCount) {
        this.sql = sql;
        this.arguments = new String[argumentCount];
    }

    public static RoomSQLiteQuery acquire(String query, int argumentCount) {
        return new RoomSQLiteQuery(query, argumentCount);
    }

    /**
     * Strings only; the real query also binds longs, doubles, blobs and nulls.
     */
    public void bindString(int index, String value) {
        arguments[index - 1] = value;
    }

    /** Room hands the query back to its pool; nothing is pooled here, so nothing is held. */
    public void release() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, arguments[i]);
            }
        }
    }
}
