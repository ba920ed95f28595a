/*
 * Packs three unrelated one-argument bodies into one class, picked by kind, with alpha, first and
 * second holding each kind's inputs. Kind 0 describes a brush background to the inspector. Kind 1
 * takes a frame time and advances a FlingState by one frame, passing the amount removed to a
 * callback. Any other kind treats alpha as a scroll target and drives a ScrollScope from an
 * animated value, cancelling that animation once it stops being useful.
 */
package app.ui.modifiers

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.InspectorInfo
import anim.AnimatedValueHolder
import gesture.FlingState
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong

@Suppress("UsePropertyAccessSyntax")
class ModifierLambda(
    private val alpha: Float,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int,
) : Function1<Any?, Any> {

    constructor(flingState: FlingState, alpha: Float, onDelta: (Float) -> Unit) : this(alpha, flingState, onDelta, 1)

    override operator fun invoke(p1: Any?): Any {
        @Suppress("UsePropertyAccessSyntax")
        when (kind) {
            0 -> { // Inspector info for a brush background
                val info = p1 as InspectorInfo
                info.name = "background"
                info.properties["alpha"] = alpha
                info.properties["brush"] = first as Brush
                info.properties["shape"] = second as Shape
                return Unit
            }
            1 -> { // One animation frame: moves the value toward zero and reports the change
                val newTime = (p1 as Number).toLong()
                val fs = first as FlingState
                // Long.MIN_VALUE marks that no frame has run yet, so the first elapsed time is
                // zero.
                if (fs.lastFrameTime == Long.MIN_VALUE) fs.lastFrameTime = newTime
                val firstValue = fs.value
                val initialValue = AnimationVector1D(firstValue)
                val cn = FlingState.zero
                // Each frame restarts the spec from the current value and last velocity. An alpha
                // of 0 jumps to the spec's full duration; otherwise 16,000,000 elapsed with alpha
                // 2 plays 8,000,000.
                val playTime = if (alpha == 0f) {
                    fs.spec.durationNanos(AnimationVector1D(firstValue), cn, fs.lastVelocity)
                } else {
                    ((newTime - fs.lastFrameTime) / alpha).roundToLong()
                }
                val value = fs.spec.valueAt(playTime, initialValue, cn, fs.lastVelocity).value
                fs.lastVelocity = fs.spec.velocityAt(playTime, initialValue, cn, fs.lastVelocity)
                fs.lastFrameTime = newTime
                val prevValue = fs.value
                fs.value = value
                // Going from 10 to 7 passes 3 to the callback.
                val diff = prevValue - value
                (second as (Float) -> Unit).invoke(diff)
                return Unit
            }
            else -> { // Scroll step bounded by the target, cancelling once it is reached or not fully consumed
                val holder = p1 as AnimatedValueHolder
                // Clamping stops the value from passing the target in alpha's direction; a target
                // of 0 always yields 0.
                val animatedValue = if (alpha > 0) {
                    (holder.valueState.value as Number).toFloat().coerceAtMost(alpha)
                } else if (alpha < 0) {
                    (holder.valueState.value as Number).toFloat().coerceAtLeast(alpha)
                } else 0f

                val consumed = first as Ref.FloatRef
                val d = animatedValue - consumed.element
                // With target 100, animated 120 and consumed 90, d is 10 and the step cancels
                // because clamping changed the value. The consumed total still grows by the full
                // d.
                if (d != (second as ScrollScope).scrollBy(d) || animatedValue != (holder.valueState.value as Number).toFloat()) holder.cancel()
                consumed.element += d
                return Unit
            }
        }
    }
}
