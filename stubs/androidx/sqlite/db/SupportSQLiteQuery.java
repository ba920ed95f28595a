// Stand-in for androidx.sqlite.db.SupportSQLiteQuery: a query's SQL and the binding of its arguments.
package androidx.sqlite.db;

/**
 * No getArgCount, unlike the real one.
 */
public interface SupportSQLiteQuery {
    String getSql();

    void bindTo(SupportSQLiteProgram program);
}
