/*
 * Suspending load and save of UserSettings; the nullable result lets a load report that nothing is
 * saved.
 */
package repository

import com.lorsatra.domain.model.UserSettings

interface UserSettingsRepository {
    suspend fun getUserSettings(): UserSettings?

    suspend fun saveUserSettings(settings: UserSettings)
}
