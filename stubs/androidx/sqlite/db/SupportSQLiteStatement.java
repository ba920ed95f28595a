// Stand-in for androidx.sqlite.db.SupportSQLiteStatement: a compiled statement that inserts or
// updates and deletes.
package androidx.sqlite.db;

/**
 * Lacks execute and the simpleQueryFor methods.
 */
public interface SupportSQLiteStatement extends SupportSQLiteProgram {
    long executeInsert();

    int executeUpdateDelete();
}
