// Stand-in for androidx.room.EntityInsertionAdapter: a shared statement whose SQL inserts an entity.
package androidx.room;

public abstract class h_2 extends d0_2 {
    public h_2(RoomDatabase database) {
        super(database);
    }
}
