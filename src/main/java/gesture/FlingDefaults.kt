@file:JvmName("FlingDefaults")

package gesture

import androidx.compose.ui.MotionDurationScale

/** The duration scale flings run with: animations at their own speed. */
@JvmField
val DefaultMotionDurationScale: MotionDurationScale = object : MotionDurationScale {
    override val scaleFactor: Float
        get() = 1f
}
