package app.storage;

import androidx.room.RoomDatabase;

import model.Record;
import model.UserSettings;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two tables; kind picks both the SQL in b() and the bindings in d(), so the two
 * switches must keep the same cases.
 */
public final class EntityInsertAdapter extends androidx.room.h_2 {
    // 0 writes into the records table, any other value into user_settings
    public final int kind;
    public final Object owner;

    public EntityInsertAdapter(Object obj, RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
        this.owner = obj;
        Intrinsics.checkNotNullParameter(database, "database");
    }

    @Override // androidx.room.h_2
    public final String b() {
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
     * Positions 1 to 5 follow the column order in b(). Only note and pinHash are checked for null.
     */
    public final void d(g1.h_2 statement, Object entity) {
        switch (this.kind) {
            case 0:
                Record record = (Record) entity;
                statement.n(1, record.id);
                statement.n(2, record.timestamp);
                statement.f(3, record.date);
                String note = record.note;
                if (note == null) {
                    statement.j(4);
                } else {
                    statement.f(4, note);
                }
                statement.n(5, record.createdAt);
                return;
            default:
                UserSettings settings = (UserSettings) entity;
                statement.n(1, settings.id);
                statement.n(2, settings.age);
                // Stored as 1 or 0; the settings loader reads any nonzero value back as true.
                statement.n(3, settings.lockEnabled ? 1L : 0L);
                String pinHash = settings.pinHash;
                if (pinHash == null) {
                    statement.j(4);
                } else {
                    statement.f(4, pinHash);
                }
                return;
        }
    }
}
