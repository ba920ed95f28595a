// Stand-in for androidx.room.SharedSQLiteStatement: b() the SQL, a() acquires a statement compiled
// from it, c() releases that statement.
package androidx.room;

public abstract class d0_2 {
    private final RoomDatabase database;

    public d0_2(RoomDatabase database) {
        this.database = database;
    }

    public abstract String b();

    public final g1.h_2 a() {
        return new g1.h_2(database.getWritableDatabase().compileStatement(b()));
    }

    public final void c(g1.h_2 statement) {
        statement.close();
    }
}
