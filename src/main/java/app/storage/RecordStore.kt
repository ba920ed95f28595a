package app.storage

import model.Record

/** The records DAO that RecordDao implements. */
interface RecordStore {
    /** Every record, newest first. */
    suspend fun getAllRecords(): List<Record>

    /**
     * The dates are strings, matching the records table's TEXT date column.
     */
    suspend fun getRecordsBetween(fromDate: String, toDate: String): List<Record>

    suspend fun insertRecords(records: List<Record>)

    /** Deletes every record. */
    suspend fun clearAll()
}
