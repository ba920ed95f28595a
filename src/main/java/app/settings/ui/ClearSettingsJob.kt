/*
 * Clears stored records by calling clearAllRecords on the repository's DAO within one Room
 * transaction.
 */
package app.settings.ui

import androidx.room.withTransaction
import app.continuation.RecordRepositoryImpl
import com.lorsatra.ui.screens.settings.SettingsViewModel

class ClearSettingsJob(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        // Throws ClassCastException unless the repository is a RecordRepositoryImpl.
        val repo = viewModel.recordRepository as RecordRepositoryImpl
        val dao = repo.dao
        dao.database.withTransaction {
            clearAllRecords(dao)
        }
    }
}
