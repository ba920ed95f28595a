package app.storage

import model.UserSettings

/** The user settings DAO that UserSettingsDao implements. */
interface UserSettingsStore {
    /** The stored settings, or null before any were saved. */
    suspend fun getSettings(): UserSettings?

    /** Inserts the settings, replacing the row with the same id. */
    suspend fun insertSettings(settings: UserSettings)
}
