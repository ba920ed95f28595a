// Stand-in for Room's DBUtil.query: runs a query to a Cursor, its arguments bound by the cursor
// factory (app.layout.DispatchLambda's kind 1).
package androidx.room.util;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import app.layout.DispatchLambda;

public final class DBUtil {
    private DBUtil() {}

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query) {
        return database.getWritableDatabase().rawQueryWithFactory((db, driver, editTable, program) ->
            (Cursor) new DispatchLambda(query, 1).invoke(db, driver, editTable, program), query.getSql(), null, null);
    }
}
