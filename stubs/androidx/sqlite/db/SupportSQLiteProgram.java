// Stand-in for androidx.sqlite.db.SupportSQLiteProgram: binds a statement's arguments (1-based).
package androidx.sqlite.db;

import java.io.Closeable;

/**
 * Lacks bindDouble, bindBlob and clearBindings.
 */
public interface SupportSQLiteProgram extends Closeable {
    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindNull(int index);

    @Override
    void close();
}
