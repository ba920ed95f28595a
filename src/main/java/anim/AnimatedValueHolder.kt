package anim

import androidx.compose.runtime.mutableStateOf

/** A running animation's value, as its per-frame step sees it; the step can cancel it. */
class AnimatedValueHolder(value: Float) {
    val valueState = mutableStateOf(value)
    /**
     * Starts true and only cancel clears it. Nothing sets it back to true.
     */
    var isRunning = true
        private set

    fun cancel() {
        isRunning = false
    }
}
