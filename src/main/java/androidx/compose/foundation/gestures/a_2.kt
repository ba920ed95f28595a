@file:JvmName("a_2")

package androidx.compose.foundation.gestures

import androidx.compose.ui.MotionDurationScale

/** The duration scale flings run with: animations at their own speed. */
@JvmField
val d: MotionDurationScale = object : MotionDurationScale {
    override val scaleFactor: Float
        get() = 1f
}
