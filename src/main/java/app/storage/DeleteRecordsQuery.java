package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.d0_2;

public final class DeleteRecordsQuery extends d0_2 {
    @Override // androidx.room.d0_2
    public final String b() {
        // No WHERE clause and no parameters, so every row in records goes.
        return "DELETE FROM records";
    }

    public DeleteRecordsQuery(RoomDatabase database) {
        super(database);
    }
}
