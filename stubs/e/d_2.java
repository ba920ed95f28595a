// Stand-in for Room's DBUtil.query (S0: runs a query to a Cursor, its arguments bound by the cursor
// factory, app.layout.DispatchLambda's kind 1) and CursorUtil.getColumnIndexOrThrow (c0).
package e;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import app.layout.DispatchLambda;
import androidx.room.b0_2;

public final class d_2 {
    private d_2() {}

    public static Cursor S0(RoomDatabase database, b0_2 query) {
        return database.getWritableDatabase().rawQueryWithFactory((db, driver, editTable, program) ->
            (Cursor) new DispatchLambda(query, 1).invoke(db, driver, editTable, program), query.getSql(), null, null);
    }

    public static int c0(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
