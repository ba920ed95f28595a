/*
 * Unit tests for two layout helpers. ConstrainedLayoutLambda is checked through a stub LayoutScope
 * whose placer only returns its arguments. LazyListMeasurer.placeAndMeasure is checked with a
 * provider that fails if asked for any item.
 */
package app.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import keys.EmptyKeyIndexMap
import keys.KeyIndexMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class LayoutTest {
    @Test
    fun constrainedLayoutClampsToTheConstraints() {
        val scope = object : LayoutScope {
            override val placer = LayoutScope.Placer { width, height, direction, _ -> listOf(width, height, direction) }
        }
        val constraints = Constraints(maxWidth = 80, minHeight = 60, maxHeight = 200)
        // A requested 100 x 50 is clamped down to maxWidth 80 and raised to minHeight 60, and the
        // lambda passes Ltr as the direction. The 10 and 5 given to the lambda don't show in the
        // result.
        assertEquals(listOf(80, 60, LayoutDirection.Ltr), ConstrainedLayoutLambda(scope, constraints, 10, 5)(100, 50) { _: Any? -> })
    }

    @Test
    fun measurerWithNothingTrackedResetsItsKeyMap() {
        val provider = object : MeasuredItemProvider {
            override val source = object : MeasuredItemProvider.Source { override val keyIndexMap = KeyIndexMap { 0 } }
            override fun getItem(index: Int) = error("not measured")
        }
        val measurer = LazyListMeasurer()
        val items = arrayListOf(LazyListMeasuredItem(0, "a", emptyList(), true, 40))
        // getItem throws, so a passing run shows that no further item was requested. Afterwards
        // the pending placement is the empty key map and the item list is unchanged.
        measurer.placeAndMeasure(0, 100, 500, items, provider, true, false, true)
        assertSame(EmptyKeyIndexMap, measurer.pendingPlacement)
        assertEquals(1, items.size)
    }
}
