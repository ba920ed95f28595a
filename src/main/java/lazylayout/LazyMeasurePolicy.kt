package lazylayout

import androidx.compose.ui.unit.Constraints

/** A grid's slots across its main axis: a child gets the sum of the slots it covers, fixed. */
class LazyMeasurePolicy(private val slotSizes: IntArray, private val isVertical: Boolean) : LazyMeasureParams {
    override fun childConstraints(offset: Int, span: Int): Constraints {
        // Example: slots [40, 60, 50], offset 1, span 2 gives 60 + 50 = 110. A slot past the array
        // throws.
        val size = (offset until offset + span).sumOf { slotSizes[it] }
        return if (isVertical) Constraints.fixedWidth(size) else Constraints.fixedHeight(size)
    }
}
