// Stand-in for androidx.room.RoomSQLiteQuery: s() acquires a query with its argument count and SQL,
// f() binds a string argument (1-based), t() releases it; bindTo() binds the arguments to a program.
package androidx.room;

import db.SqlQuery;

public final class b0_2 implements SqlQuery {
    private final String sql;
    private final String[] arguments;

    private b0_2(int argCount, String sql) {
        this.sql = sql;
        this.arguments = new String[argCount];
    }

    public static b0_2 s(int argCount, String sql) {
        return new b0_2(argCount, sql);
    }

    public void f(int index, String value) {
        arguments[index - 1] = value;
    }

    /** Room hands the query back to its pool; nothing is pooled here, so nothing is held. */
    public void t() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(x_2 program) {
        for (int i = 0; i < arguments.length; i++) {
            if (arguments[i] == null) {
                program.j(i + 1);
            } else {
                program.f(i + 1, arguments[i]);
            }
        }
    }
}
