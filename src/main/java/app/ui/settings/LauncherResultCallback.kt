package app.ui.settings

import androidx.compose.runtime.State

// Result callback of a registered launcher: hands the result to the callback the state holds now.
@Suppress("UNCHECKED_CAST")
class LauncherResultCallback(private val state: State<*>) : (Any?) -> Unit {
    /**
     * Reads the state at call time, so the newest callback gets the result.
     */
    override fun invoke(result: Any?) {
        (state.value as (Any?) -> Unit)(result)
    }
}
