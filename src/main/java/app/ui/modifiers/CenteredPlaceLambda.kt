/*
 * Places a measured child at half the given offset on both axes, so 20 places it at (10, 10) and
 * integer division turns 21 into 10.
 */
package app.ui.modifiers

import androidx.compose.ui.layout.Placeable

class CenteredPlaceLambda(private val placeable: Placeable, private val offset: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val center = offset / 2
        with(scope) { placeable.place(center, center) }
    }
}
