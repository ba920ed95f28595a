package app.storage;

import androidx.room.RoomDatabase;

public final class UserSettingsDao implements UserSettingsStore {
    public final RoomDatabase database;
    public final EntityInsertAdapter insertAdapter;

    public UserSettingsDao(RoomDatabase database) {
        this.database = database;
        // Kind 1 selects the user_settings insert, which replaces a row with the same id.
        this.insertAdapter = new EntityInsertAdapter(this, database, 1);
    }
}
