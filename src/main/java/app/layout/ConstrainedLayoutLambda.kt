/*
 * Adds fixed offsets to a requested width and height, clamps the sums to the constraints, and
 * passes them, left-to-right direction and the third argument to the scope's placer.
 */
package app.layout

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class ConstrainedLayoutLambda(
    val scope: LayoutScopeHolder,
    val constraints: Constraints,
    val offsetX: Int,
    val offsetY: Int,
) : Function3<Int, Int, Function1<*, *>, Any> {
    override fun invoke(p1: Int, p2: Int, p3: Function1<*, *>): Any {
        // Throws ClassCastException unless scope is a LayoutScope; offsetX 8 and p1 100 under max
        // width 100 give width 100.
        return (scope as LayoutScope).placer.layout(
            constraints.constrainWidth(offsetX + p1),
            constraints.constrainHeight(offsetY + p2),
            LayoutDirection.Ltr,
            p3,
        )
    }
}
