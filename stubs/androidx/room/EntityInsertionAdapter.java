// Stand-in for androidx.room.EntityInsertionAdapter: a shared statement whose SQL inserts an entity.
package androidx.room;

/**
 * Untyped and without insert methods, unlike the real EntityInsertionAdapter<T>.
 */
public abstract class EntityInsertionAdapter extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }
}
