/*
 * Turns a picked document Uri into a background export or restore by launching the matching
 * coroutine in the supplied scope. The job is fixed at construction: both public constructors take
 * the same three arguments, and their order alone picks the mode.
 */
package app.settings.ui

import android.content.Context
import android.net.Uri
import com.lorsatra.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// mode 0 runs the export job on the picked document, any other mode restores from it
class BackupPickCallback private constructor(
    private val scope: CoroutineScope,
    private val context: Context,
    private val viewModel: SettingsViewModel,
    private val mode: Int
) : (Uri?) -> Unit {

    /**
     * Context before viewModel builds a restore callback.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        viewModel: SettingsViewModel
    ) : this(scope, context, viewModel, mode = 1)

    /**
     * viewModel before context builds an export callback.
     */
    constructor(
        scope: CoroutineScope,
        viewModel: SettingsViewModel,
        context: Context
    ) : this(scope, context, viewModel, mode = 0)

    override fun invoke(uri: Uri?) {
        when (mode) {
            0 -> {
                // A null Uri launches nothing in either mode.
                if (uri != null) {
                    scope.launch {
                        exportBackupCoroutine(context, uri, viewModel)
                    }
                }
            }
            else -> {
                if (uri != null) {
                    scope.launch {
                        restoreDataCoroutine(context, uri, viewModel)
                    }
                }
            }
        }
    }
}
