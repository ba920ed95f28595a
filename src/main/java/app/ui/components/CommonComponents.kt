/*
 * Two shared Compose building blocks, a clickable icon row and a rounded clickable card, which
 * SettingsScreen builds its list from. Both take their colours from MaterialTheme by default, so
 * they follow the current theme.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object CommonComponents {
    // A clickable settings row: tinted round icon, title over subtitle, then the trailing content
    // (the chevron unless given).
    @Composable
    fun SettingItem(
        vector: ImageVector,
        title: String,
        subtitle: String,
        tint: Color = MaterialTheme.colorScheme.primary,
        onClick: () -> Unit = EmptyLambdaSingleton,
        trailingContent: @Composable RowScope.() -> Unit = { ChevronIconLambda.INSTANCE(this) },
    ) {
        // The whole padded row is the click target, because clickable comes before padding in the
        // modifier chain.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 24.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon sits on a 40dp circle filled with the tint at 12% alpha, so the background
            // is a faint shade of the icon's colour.
            Surface(Modifier.size(40.dp), shape = CircleShape, color = tint.copy(alpha = 0.12f), content = { SettingItemIconLambda(vector, tint)() })
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text column all width left after the icon, spacer and trailing
            // content, which pushes the trailing content to the row's end.
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                // The subtitle uses the muted onSurfaceVariant colour so it reads as secondary to
                // the title.
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // trailingContent runs in the Row's scope, so it can use RowScope modifiers such as
            // weight or align.
            trailingContent()
        }
    }

    // A rounded card; content is its click, trailingContent what it shows.
    @Composable
    fun CuteCard(
        modifier: Modifier = Modifier,
        backgroundColor: Color = MaterialTheme.colorScheme.surfaceVariant,
        contentColor: Color = MaterialTheme.colorScheme.onSurfaceVariant,
        content: () -> Unit = EmptyLambda.INSTANCE,
        trailingContent: @Composable () -> Unit,
    ) {
        // Passing onClick makes the Card clickable; with the default action a tap does nothing.
        Card(
            onClick = content,
            modifier = modifier,
            shape = RoundedCornerShape(24.dp),
            colors = CardDefaults.cardColors(containerColor = backgroundColor, contentColor = contentColor),
        ) { trailingContent() }
    }
}
