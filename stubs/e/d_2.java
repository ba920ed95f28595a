// Stand-in for Room's DBUtil.query (S0: runs a query to a Cursor, its arguments bound by the cursor
// factory) and CursorUtil.getColumnIndexOrThrow (c0).
package e;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;

import androidx.room.RoomDatabase;
import androidx.room.b0_2;
import androidx.room.x_2;

public final class d_2 {
    private d_2() {}

    public static Cursor S0(RoomDatabase database, b0_2 query) {
        return database.getWritableDatabase().rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(new x_2(program));
            return new SQLiteCursor(driver, editTable, program);
        }, query.getSql(), null, null);
    }

    public static int c0(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
