/*
 * Runs a records SELECT held in a RoomSQLiteQuery and turns each row into a Record, for use as the
 * body of a CoroutinesRoom.execute call. The query is bound by RecordDao before the callable is
 * built, and the callable owns it from then on: loading closes the cursor and releases the query,
 * so each instance is meant to be called once. Both kinds take the same path and map rows the same
 * way; the kind only records which DAO method built the callable.
 */
package app.storage;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.Record;

public final class RecordListCallable implements Callable {
    public final int kind;
    public final RecordDao owner;
    public final RoomSQLiteQuery query;

    public RecordListCallable(RecordDao recordDao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.owner = recordDao;
        this.query = query;
    }

    /**
     * Returns the rows in the order the SQL gives them, which is newest timestamp first for both
     * queries built by RecordDao.
     */
    public final ArrayList loadRecords() {
        switch (this.kind) {
            case 0:
                Cursor cursorQuery = DBUtil.query(this.owner.database, this.query);
                try {
                    // Columns are looked up by name, so the SELECT * column order does not matter;
                    // a missing column throws before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "date");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "note");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
                    // Sized from the row count, so an empty result gives an empty list rather than
                    // null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        // Only note may be null; the other columns are read directly, so a null
                        // id, timestamp or created_at is read as 0 by getLong.
                        arrayList.add(new Record(cursorQuery.getLong(columnIndexOrThrow), cursorQuery.getLong(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3), cursorQuery.isNull(columnIndexOrThrow4) ? null : cursorQuery.getString(columnIndexOrThrow4), cursorQuery.getLong(columnIndexOrThrow5)));
                    }
                    return arrayList;
                } finally {
                    // Runs even if mapping throws, closing the cursor before query.release().
                    cursorQuery.close();
                    this.query.release();
                }
            // Same mapping as kind 0, for the query from getAllRecords.
            default:
                Cursor cursorQuery2 = DBUtil.query(this.owner.database, this.query);
                try {
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "timestamp");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "date");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "note");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "created_at");
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    while (cursorQuery2.moveToNext()) {
                        arrayList2.add(new Record(cursorQuery2.getLong(columnIndexOrThrow6), cursorQuery2.getLong(columnIndexOrThrow7), cursorQuery2.getString(columnIndexOrThrow8), cursorQuery2.isNull(columnIndexOrThrow9) ? null : cursorQuery2.getString(columnIndexOrThrow9), cursorQuery2.getLong(columnIndexOrThrow10)));
                    }
                    return arrayList2;
                } finally {
                    cursorQuery2.close();
                    this.query.release();
                }
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Both kinds end in loadRecords, so the result is always a list of Record.
        switch (this.kind) {
            case 0:
                return loadRecords();
            default:
                return loadRecords();
        }
    }
}
