package app.settings.ui

import app.storage.RecordDao

/**
 * Deletes every record through the DAO's clearing call (ClearRecordsCallable).
 */
suspend fun clearAllRecords(dao: RecordDao) {
    // Deletes every row in one call. Nothing here backs the rows up first.
    dao.clearAll()
}
