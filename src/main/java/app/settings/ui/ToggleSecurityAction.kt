/*
 * Saves the lock flag with the current hash, but refuses to enable the lock while no PIN hash
 * exists.
 */
package app.settings.ui

import com.lorsatra.ui.screens.settings.SettingsViewModel

suspend fun SettingsViewModel.ToggleSecurityAction(enabled: Boolean) {
    val current = settingsState.value
    if (enabled && currentPinHash == null) {
        return
    }
    val updatedSettings = current.copy(lockEnabled = enabled)
    saveSettings(updatedSettings, currentPinHash)
}
