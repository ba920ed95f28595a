@file:JvmName("LayoutUtils")

package app.text

import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import kotlin.math.ceil
import kotlin.math.roundToInt

/**
 * The constraints a paragraph is laid out with: the final max width and the given max height.
 * Named for Java, which holds Constraints and TextOverflow as their long and int.
 */
@JvmName("finalConstraints")
fun finalConstraints(
    constraints: Constraints,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxIntrinsicWidth: Float,
): Constraints = Constraints(
    maxWidth = finalMaxWidth(constraints, softWrap, overflow, maxIntrinsicWidth),
    maxHeight = constraints.maxHeight,
)

/**
 * Width matters only with soft wrap or an ellipsis; otherwise the text is laid out unbounded. A
 * fixed width is taken as it is, a range holds the max intrinsic width within it.
 */
private fun finalMaxWidth(
    constraints: Constraints,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxIntrinsicWidth: Float,
): Int {
    val widthMatters = softWrap || overflow == TextOverflow.Ellipsis
    // Without soft wrap or an ellipsis, or with unbounded constraints, the width becomes Infinity.
    val maxWidth = if (widthMatters && constraints.hasBoundedWidth) constraints.maxWidth else Constraints.Infinity
    // Equal min and max mean a fixed width, so the intrinsic width is not consulted.
    return if (constraints.minWidth == maxWidth) {
        maxWidth
    } else {
        // Example: intrinsic 120.3 with min 0 and max 100 gives ceil 121, then coerced to 100.
        maxIntrinsicWidth.ceilToIntPx().coerceIn(constraints.minWidth, maxWidth)
    }
}

/** A layout size in float pixels as whole pixels, rounded up. */
fun Float.ceilToIntPx(): Int = ceil(this).roundToInt()
