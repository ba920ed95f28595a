// Stand-in for androidx.room.Room (Room for Android is not served): databaseBuilder(...).build()
// makes the database class's generated <name>_Impl and opens it, as Room does.
package androidx.room;

import android.content.Context;

public final class Room {
    private Room() {}

    public static <T extends RoomDatabase> Builder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new Builder<>(context, klass, name);
    }

    public static final class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public T build() {
            T database;
            try {
                // For a nested class this looks up Outer$Inner_Impl, while Room itself looks up
                // Outer_Inner_Impl.
                database = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + klass.getName() + "_Impl", e);
            }
            database.init(context, name);
            return database;
        }
    }
}
