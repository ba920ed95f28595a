package gesture

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec
import anim.Vector1D

/**
 * A value animated to zero one frame at a time (ModifierLambda's frame step, MultiActionLambda's
 * final frame); each frame restarts the spec from the value and the last frame's velocity.
 */
class FlingState(animationSpec: AnimationSpec<Float>) {
    val spec = Spec(animationSpec.vectorize(Float.VectorConverter))
    var value = 0f
    var lastFrameTime = Long.MIN_VALUE
    var lastVelocity = zero

    class Spec(private val spec: VectorizedAnimationSpec<Vector1D>) {
        fun durationNanos(initial: Vector1D, target: Vector1D, velocity: Vector1D) =
            spec.getDurationNanos(initial, target, velocity)

        fun valueAt(playTime: Long, initial: Vector1D, target: Vector1D, velocity: Vector1D) =
            spec.getValueFromNanos(playTime, initial, target, velocity)

        fun velocityAt(playTime: Long, initial: Vector1D, target: Vector1D, velocity: Vector1D) =
            spec.getVelocityFromNanos(playTime, initial, target, velocity)
    }

    companion object {
        val zero = Vector1D(0f)
    }
}
