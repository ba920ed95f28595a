/*
 * Hashes the new PIN, keeps it as current, and saves settings with the lock on.
 */
package app.settings.ui

import com.lorsatra.ui.screens.settings.SettingsViewModel

suspend fun SettingsViewModel.UpdatePinAction(pin: String) {
    val newHash = hashPin(pin)
    currentPinHash = newHash
    val updatedSettings = settingsState.value.copy(lockEnabled = true)
    saveSettings(updatedSettings, newHash)
}
