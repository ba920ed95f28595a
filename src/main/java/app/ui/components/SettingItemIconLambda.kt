/*
 * Leading-icon slot content. It draws the captured vector at a fixed 22dp with the captured tint,
 * centred in a Box that has no modifier of its own.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

// Centered 22dp icon of a SettingItem.
class SettingItemIconLambda(val vector: ImageVector, val tint: Color) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The icon gets a null content description, so accessibility services give it no label.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) { Icon(vector, null, Modifier.size(22.dp), tint) }
    }
}
