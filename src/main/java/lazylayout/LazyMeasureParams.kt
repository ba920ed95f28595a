package lazylayout

import androidx.compose.ui.unit.Constraints

/** The constraints for a child that starts at a slot and covers span slots. */
interface LazyMeasureParams {
    /**
     * offset and span are in slots, not pixels; offset counts from zero.
     */
    fun childConstraints(offset: Int, span: Int): Constraints
}
