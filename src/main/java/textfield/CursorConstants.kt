package textfield

import androidx.compose.ui.unit.dp

object CursorConstants {
    // Width of the text cursor.
    val thickness = 2.dp
}
