/*
 * Draws the bold, large settings title as one item of a lazy list; as an extension on
 * LazyItemScope, it can only be called inside such an item.
 */
package app.settings.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.SettingsHeaderComposable() {
    Text(
        text = "设置",
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
        style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold)
    )
}
