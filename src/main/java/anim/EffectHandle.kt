package anim

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import insets.AttachTracker
import nav.StackEntry

/**
 * What MultiActionLambda's disposable effects undo when they leave; code says which effect made it,
 * first and second are what it touched. Codes 5 to 7 did all their work when they started.
 */
class EffectHandle(private val code: Int, private val first: Any?, private val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        // Every other code, 5 to 7 included, does nothing here. The casts throw if first or second
        // don't fit the code.
        when (code) {
            4 -> (first as AttachTracker).release(second as View)
            8 -> (first as StackEntry).lifecycle.removeObserver(second as LifecycleObserver)
        }
    }
}
