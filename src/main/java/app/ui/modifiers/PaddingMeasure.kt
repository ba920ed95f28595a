/*
 * Two measure policies that remove or add a padding of twice Dimens.margin in pixels around a
 * single child. Kind 0 reports the child's measured size minus the padding, never below 0. Kind 1
 * reports the placed size plus the padding and centers the child.
 */
package app.ui.modifiers

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

class PaddingMeasure(private val kind: Int) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override operator fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult = when (kind) {
        0 -> { // sizedMeasure
            measurable.measure(constraints).let { placeable ->
                val pad = with(scope) { (Dimens.margin.dp * 2).roundToPx() }
                // A 20-pixel measured width with a pad of 32 clamps to 0.
                scope.layout(
                    (placeable.measuredWidth - pad).coerceAtLeast(0),
                    (placeable.measuredHeight - pad).coerceAtLeast(0),
                    placementBlock = PaddedPlaceLambda(placeable, pad),
                )
            }
        }
        else -> { // paddingMeasure
            measurable.measure(constraints).let { placeable ->
                val pad = with(scope) { (Dimens.margin.dp * 2).roundToPx() }
                // With a pad of 32, a 100 by 40 child gives a 132 by 72 layout with the child at
                // (16, 16).
                scope.layout(
                    placeable.width + pad,
                    placeable.height + pad,
                    placementBlock = CenteredPlaceLambda(placeable, pad),
                )
            }
        }
    }

    /**
     * Shared instances, so each kind needs only one object.
     */
    companion object {
        val paddingMeasure = PaddingMeasure(1)
        val sizedMeasure = PaddingMeasure(0)
    }
}
