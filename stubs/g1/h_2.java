// Stand-in for Room's FrameworkSQLiteStatement (SupportSQLiteStatement): the bindings of
// androidx.room.x_2 on an android SQLiteStatement, q executeInsert, g executeUpdateDelete.
package g1;

import android.database.sqlite.SQLiteStatement;

import androidx.room.x_2;

public final class h_2 extends x_2 {
    private final SQLiteStatement statement;

    public h_2(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    public long q() {
        return statement.executeInsert();
    }

    public int g() {
        return statement.executeUpdateDelete();
    }

    public void close() {
        statement.close();
    }
}
