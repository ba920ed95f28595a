/*
 * Stores mode as the age setting and saves it with the current PIN hash.
 */
package app.settings.ui

import com.lorsatra.ui.screens.settings.SettingsViewModel

suspend fun SettingsViewModel.SetOptionAction(mode: Int) {
    val updatedSettings = settingsState.value.copy(age = mode)
    saveSettings(updatedSettings, currentPinHash)
}
