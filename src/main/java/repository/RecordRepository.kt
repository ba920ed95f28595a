/*
 * Suspending access to Record lists: all of them, those in a date range or today's, plus a bulk
 * save.
 */
package repository

import com.lorsatra.domain.model.Record

interface RecordRepository {
    suspend fun getAllRecords(): List<Record>

    suspend fun getRecordsBetween(start: String, end: String): List<Record>

    suspend fun getTodayRecords(): List<Record>

    suspend fun saveRecords(records: List<Record>)
}
