package textfield

import androidx.compose.ui.geometry.Offset

/**
 * A fun interface; the lambda's Boolean says whether the position was used.
 */
fun interface PointerTracker {
    /** Takes a pointer's position; true when it used it. */
    fun update(position: Offset, options: PointerEventOptions): Boolean
}
