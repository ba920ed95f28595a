/*
 * Click callback that launches ToggleSettingJob in the view model's scope. It passes true when
 * mode is 0 and false for every other mode.
 */
package app.settings.ui

import androidx.lifecycle.viewModelScope
import com.lorsatra.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.launch

internal class SettingsActionHandler(
    private val viewModel: SettingsViewModel,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> viewModel.viewModelScope.launch(block = ToggleSettingJob(viewModel, true, null))
            else -> viewModel.viewModelScope.launch(block = ToggleSettingJob(viewModel, false, null))
        }
    }
}
