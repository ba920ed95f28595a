package app.settings.ui

import com.lorsatra.ui.screens.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job SettingsActionHandler launches in the view model scope: turns the lock on or off.
 */
internal class ToggleSettingJob(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; the view model call does the whole toggle.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.ToggleSecurityAction(enabled)
    }
}
