/*
 * Loads stored user settings into the settings view model and publishes an AgeUiState; when
 * nothing is stored, it saves and shows defaults instead.
 */
package app.settings.ui

import com.lorsatra.domain.model.UserSettings
import com.lorsatra.ui.screens.settings.SettingsViewModel

class LoadUserSettings(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        val settings = viewModel.userSettingsRepository.getUserSettings()
        if (settings != null) {
            // The hash stays on the view model, while the UI state receives only hasPin.
            viewModel.currentPinHash = settings.pinHash
            viewModel.settingsState.value = AgeUiState(
                age = settings.age,
                lockEnabled = settings.lockEnabled,
                hasPin = settings.pinHash != null
            )
        } else {
            // Defaults are saved so later loads find stored settings.
            val defaultSettings = UserSettings(age = 25, lockEnabled = false, pinHash = null)
            viewModel.userSettingsRepository.saveUserSettings(defaultSettings)
            viewModel.settingsState.value = AgeUiState(age = 25, lockEnabled = false, hasPin = false)
        }
    }
}
