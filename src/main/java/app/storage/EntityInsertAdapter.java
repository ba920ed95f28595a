package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.Record;
import model.UserSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two tables; kind picks both the SQL in createQuery() and the bindings in
 * bind(), so the two switches must keep the same cases.
 */
public final class EntityInsertAdapter extends EntityInsertionAdapter {
    // 0 writes into the records table, any other value into user_settings
    public final int kind;
    public final Object owner;

    public EntityInsertAdapter(Object obj, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = obj;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // nullif sends an id of 0 as NULL. OR ABORT fails the insert on a clashing record,
                // while user_settings replaces the row with the same id.
                return "INSERT OR ABORT INTO `records` (`id`,`timestamp`,`date`,`note`,`created_at`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `user_settings` (`id`,`age`,`lock_enabled`,`pin_hash`) VALUES (?,?,?,?)";
        }
    }

    /**
     * Positions 1 to 5 follow the column order in createQuery(). Only note and pinHash are checked
     * for null.
     */
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0:
                Record record = (Record) entity;
                statement.bindLong(1, record.id);
                statement.bindLong(2, record.timestamp);
                statement.bindString(3, record.date);
                String note = record.note;
                if (note == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, note);
                }
                statement.bindLong(5, record.createdAt);
                return;
            default:
                UserSettings settings = (UserSettings) entity;
                statement.bindLong(1, settings.id);
                statement.bindLong(2, settings.age);
                // Stored as 1 or 0; the settings loader reads any nonzero value back as true.
                statement.bindLong(3, settings.lockEnabled ? 1L : 0L);
                String pinHash = settings.pinHash;
                if (pinHash == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, pinHash);
                }
                return;
        }
    }
}
