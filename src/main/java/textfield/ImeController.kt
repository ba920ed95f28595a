package textfield

import androidx.compose.ui.geometry.Offset

/**
 * A fun interface, so a lambda can stand in for the controller.
 */
fun interface ImeController {
    /** Ends the selection; a position puts the cursor there. */
    fun deselect(position: Offset?)
}
