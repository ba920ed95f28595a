// Stand-in for Room's FrameworkSQLiteProgram: binds arguments (1-based) to an android SQLiteProgram:
// n a long, f a string, j NULL.
package androidx.room;

import android.database.sqlite.SQLiteProgram;

public class x_2 {
    private final SQLiteProgram program;

    public x_2(SQLiteProgram program) {
        this.program = program;
    }

    public final void n(int index, long value) {
        program.bindLong(index, value);
    }

    public final void f(int index, String value) {
        program.bindString(index, value);
    }

    public final void j(int index) {
        program.bindNull(index);
    }
}
