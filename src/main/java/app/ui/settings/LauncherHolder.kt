package app.ui.settings

import activityresult.ResultContract
import activityresult.ResultRegistry
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalView

// The launcher registered for a composable; launch starts the contract's activity.
class LauncherHolder {
    var launcher: ResultRegistry.Launcher? = null

    /**
     * Throws IllegalStateException with this message while launcher is still null.
     */
    fun launch(input: Any?) = checkNotNull(launcher) { "Launcher has not been initialized" }.launch(input)
}

// Unregisters the holder's launcher when the effect leaves.
class LauncherDisposeResult(private val holder: LauncherHolder, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        // A null launcher means nothing was registered, so there is nothing to undo.
        holder.launcher?.unregister()
    }
}

/**
 * Registers the contract with the hosting activity's result registry while in composition;
 * onResult gets the parsed result.
 */
@Composable
fun <O> rememberLauncher(contract: ResultContract, onResult: (O) -> Unit): LauncherHolder {
    // Keeps the latest onResult without re-keying the effect, so a new lambda does not
    // re-register.
    val current = rememberUpdatedState(onResult)
    // Saveable, so the registry key survives recreation and a pending result still finds this
    // launcher.
    val key = rememberSaveable { UuidSupplier.uuidGenerator()!! }
    // Fails with a cast error unless the view's context is a ComponentActivity.
    val registry = (LocalView.current.context as ComponentActivity).activityResultRegistry
    val holder = remember { LauncherHolder() }
    // A change in any key disposes the old effect first, unregistering it, then registers again.
    DisposableEffect(registry, key, contract) {
        SettingsEffectLambda(holder, registry, key, contract, current, 0)(this) as DisposableEffectResult
    }
    return holder
}
