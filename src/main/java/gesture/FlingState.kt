package gesture

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.VectorizedAnimationSpec

/**
 * A value animated to zero one frame at a time (ModifierLambda's frame step, MultiActionLambda's
 * final frame); each frame restarts the spec from the value and the last frame's velocity.
 */
class FlingState(animationSpec: AnimationSpec<Float>) {
    val spec = Spec(animationSpec.vectorize(Float.VectorConverter))
    var value = 0f
    var lastFrameTime = Long.MIN_VALUE
    var lastVelocity = zero

    class Spec(private val spec: VectorizedAnimationSpec<AnimationVector1D>) {
        fun durationNanos(initial: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D) =
            spec.getDurationNanos(initial, target, velocity)

        fun valueAt(playTime: Long, initial: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D) =
            spec.getValueFromNanos(playTime, initial, target, velocity)

        fun velocityAt(playTime: Long, initial: AnimationVector1D, target: AnimationVector1D, velocity: AnimationVector1D) =
            spec.getVelocityFromNanos(playTime, initial, target, velocity)
    }

    companion object {
        val zero = AnimationVector1D(0f)
    }
}
