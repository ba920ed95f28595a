package app.ui.modifiers

import androidx.compose.ui.layout.Placeable

/** Places a child in a box smaller than it by offset, centred: half the offset before the box's start. */
class PaddedPlaceLambda(private val placeable: Placeable, private val offset: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Example: offset 20 places the child at (-10, -10). An odd offset like 21 also gives -10.
        with(scope) { placeable.place(-offset / 2, -offset / 2) }
    }
}
