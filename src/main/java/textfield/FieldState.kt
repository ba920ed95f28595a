package textfield

import androidx.compose.ui.text.TextLayoutResult

// A text field's state: the layout of its text once measured, null before.
class FieldState {
    var layout: FieldLayout? = null

    /**
     * Same value as layout; callers must handle null before the first measure.
     */
    fun fieldLayout(): FieldLayout? = layout
}

// A measured layout of a text field's text.
class FieldLayout(val result: TextLayoutResult)
