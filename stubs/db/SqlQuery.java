// Stand-in for androidx.sqlite.db.SupportSQLiteQuery: a query's SQL and the binding of its arguments.
package db;

import androidx.room.x_2;

public interface SqlQuery {
    String getSql();

    void bindTo(x_2 program);
}
