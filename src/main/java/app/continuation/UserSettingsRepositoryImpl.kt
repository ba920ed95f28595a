/*
 * Converts the one stored settings row to and from the domain UserSettings, always writing it with
 * id 1. A read returns null when the DAO has no settings row.
 */
package app.continuation

import com.lorsatra.domain.model.UserSettings

import repository.UserSettingsRepository

import app.storage.UserSettingsDao

import model.UserSettings as UserSettingsEntity

class UserSettingsRepositoryImpl(
    private val dao: UserSettingsDao
) : UserSettingsRepository {
    override suspend fun getUserSettings(): UserSettings? {
        return dao.getSettings()?.let {
            UserSettings(it.age, it.lockEnabled, it.pinHash)
        }
    }

    override suspend fun saveUserSettings(settings: UserSettings) {
        dao.insertSettings(
            UserSettingsEntity(
                id = 1,
                age = settings.age,
                lockEnabled = settings.lockEnabled,
                pinHash = settings.pinHash
            )
        )
    }
}
