/*
 * Draws the body of one home statistics card as a column with two rows. The top row holds a tinted
 * icon and a muted label. The bottom row holds the bold value and, when it is non-empty, a small
 * note. All text, the icon and its tint come from the caller. The composable keeps no state and
 * adds only spacing and theme styling.
 */
package home.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * 首页统计卡片：图标与标签、数值，以及可选的附注。
 */
@Composable
fun StatsCard(
    label: String,
    value: String,
    note: String,
    icon: ImageVector,
    color: Color
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null because the label next to the icon already carries the
            // meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = color
            )
            // An 8 dp gap separates the 18 dp icon from the label.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = label,
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // A 12 dp vertical gap separates the header from the value row.
        Spacer(modifier = Modifier.height(12.dp))
        // With bottom alignment, the smaller note lines up with the lower edge of the large value
        // instead of its centre.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(
                text = value,
                style = MaterialTheme.typography.headlineMedium.copy(
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onSurface
                )
            )
            // 附注为空时不显示
            if (note.isNotEmpty()) {
                // The 4 dp bottom padding raises the note slightly above the row's bottom edge,
                // next to the value's text.
                Text(
                    text = note,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.padding(start = 4.dp, bottom = 4.dp)
                )
            }
        }
    }
}
