/*
 * Robolectric tests of the data layer through Host. Records are saved with their notes encrypted,
 * then read back by date range, for today and in full. A note that fails to decrypt reads as
 * empty, and clearing empties the table. User settings start absent, and each save replaces the
 * previous one.
 */
package data

import androidx.room.withTransaction
import com.lorsatra.domain.model.Record
import com.lorsatra.domain.model.UserSettings
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Host
import testing.Host.Companion.await

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val host = Host()

    /**
     * Reads the note column straight from SQLite in timestamp order, bypassing the repository, so
     * the test sees the stored form.
     */
    private fun storedNotes(): List<String?> =
        host.database.getWritableDatabase().rawQuery("SELECT note FROM records ORDER BY timestamp", null).use { c ->
            buildList { while (c.moveToNext()) add(c.getString(0)) }
        }

    @Test
    fun recordsAreStoredEncryptedReadByDateAndCleared() = await {
        // Gives the ISO date string of a day counted back from today, which is the format the
        // records' date field holds.
        val day = { daysAgo: Long -> LocalDate.now().minusDays(daysAgo).toString() }
        host.records.saveRecords(listOf(
            Record(timestamp = 1_000, date = day(9), note = "old"),
            Record(timestamp = 2_000, date = day(1), note = "晚安"),
            Record(timestamp = 3_000, date = day(0)),
            Record(timestamp = 4_000, date = day(0), note = "起飞"),
        ))
        val stored = storedNotes()
        // The third record has no note, and its stored value stays null rather than being
        // encrypted.
        assertEquals(null, stored[2])
        // No stored note contains its plaintext.
        assertTrue(stored.filterNotNull().none { it.contains("晚安") || it.contains("起飞") || it.contains("old") })

        // The range from six days ago to today includes today's records, and the nine-day-old
        // record falls outside it.
        val week = host.records.getRecordsBetween(day(6), day(0))
        // Results come newest first, ordered by timestamp descending.
        assertEquals(listOf(4_000L, 3_000L, 2_000L), week.map { it.timestamp })
        // Notes are decrypted on read, and a null note stays null.
        assertEquals(listOf("起飞", null, "晚安"), week.map { it.note })
        assertEquals(listOf(day(0), day(0), day(1)), week.map { it.date })
        assertEquals(listOf(4_000L, 3_000L), host.records.getTodayRecords().map { it.timestamp })
        assertEquals(listOf("起飞", null, "晚安", "old"), host.records.getAllRecords().map { it.note })

        // A note that doesn't decrypt (here: not made with the key) reads back as "".
        host.database.getWritableDatabase().execSQL("UPDATE records SET note = ? WHERE timestamp = 4000", arrayOf("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA"))
        // Only the overwritten note changes, and it comes back empty rather than throwing.
        assertEquals("", host.records.getTodayRecords().first().note)

        // As the settings screen clears: the DAO's clearing inside withTransaction.
        val dao = host.database.recordDao()
        // clearAll runs inside a Room transaction, and afterwards reading all records returns an
        // empty list.
        host.database.withTransaction { dao.clearAll() }
        assertEquals(emptyList<Record>(), host.records.getAllRecords())
    }

    @Test
    fun settingsAreSavedAndReadBack() = await {
        // Nothing has been saved yet, so the result is null.
        assertNull(host.settings.getUserSettings())
        host.settings.saveUserSettings(UserSettings(30, true, null))
        assertEquals(UserSettings(30, true, null), host.settings.getUserSettings())
        // A second save replaces what the first one stored.
        host.settings.saveUserSettings(UserSettings(31, false, "hash"))
        assertEquals(UserSettings(31, false, "hash"), host.settings.getUserSettings())
    }
}
