/*
 * Draws the parts of a PIN entry screen: a row of dots showing how many digits are entered, and a
 * keypad whose keys report presses through callbacks. The keypad is built from plain loops over
 * row strings inside a Column and Rows, and every key is the same private circular padKey button.
 */
package ui.pin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

// A row of length dots, the first pinLength of them filled.
@Composable
fun pinDots(length: Int, pinLength: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        repeat(length) {
            // For example, length 4 with pinLength 2 fills dots 0 and 1 with the primary color and
            // leaves dots 2 and 3 in surfaceVariant.
            val color = if (it < pinLength) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
            Box(Modifier.size(16.dp).clip(CircleShape).background(color))
        }
    }
}

// Digits 1-9 and 0 hand their digit to onKey; the key right of 0 removes one.
@Composable
fun numPad(onKey: (String) -> Any?, onBackspace: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Each string is one keypad row, read one character at a time. The space becomes a blank
        // 72 dp spacer, the same size as a key, so 0 lands in the middle column. The '<' becomes
        // the backspace key.
        for (row in listOf("123", "456", "789", " 0<")) {
            Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
                // Any character other than space and '<' is a digit key, and its label is the same
                // one-character string that is sent to onKey.
                for (key in row) when (key) {
                    ' ' -> Spacer(Modifier.size(72.dp))
                    '<' -> padKey("←", onBackspace)
                    else -> padKey(key.toString()) { onKey(key.toString()) }
                }
            }
        }
    }
}

@Composable
private fun padKey(label: String, onClick: () -> Unit) {
    // Clipping comes before background and clickable, so the fill and the press indication are
    // drawn inside the circle.
    Box(
        Modifier.size(72.dp).clip(CircleShape).background(MaterialTheme.colorScheme.surfaceVariant).clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { Text(label, style = MaterialTheme.typography.headlineSmall) }
}
