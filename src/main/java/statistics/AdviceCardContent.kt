/*
 * Renders an advice card body: a bold heading over the advice text, both tinted by severity, using
 * the tertiary container's content colour above 3.0 and the secondary one otherwise.
 */
package statistics

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun AdviceCardContent(advice: String, severity: Float) {
    Column {
        Text(
            text = "💡 近期建议",
            style = MaterialTheme.typography.titleSmall.copy(
                color = if (severity > 3.0f) MaterialTheme.colorScheme.onTertiaryContainer
                else MaterialTheme.colorScheme.onSecondaryContainer,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = advice,
            color = if (severity > 3.0f) MaterialTheme.colorScheme.onTertiaryContainer
            else MaterialTheme.colorScheme.onSecondaryContainer,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
