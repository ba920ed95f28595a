/*
 * Shows an advice card whose message and container color switch to a warning form when severity is
 * above 3. The chosen message and the raw severity go to AdviceCardContent inside 16 dp of
 * padding.
 */
package statistics

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 建议卡片：severity 为本周起飞次数，超过 3 次时换成提醒的文案与配色。
 */
@Composable
fun AdviceCard(severity: Float) {
    // Strictly greater: a severity of exactly 3.0 still gets the calm message and the secondary
    // container color.
    val warning = severity > 3.0f
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (warning) MaterialTheme.colorScheme.tertiaryContainer
            else MaterialTheme.colorScheme.secondaryContainer
        )
    ) {
        Box(Modifier.padding(16.dp)) {
            AdviceCardContent(
                if (warning) "本周起飞有点频繁哦，让身体歇一歇吧 🛌" else "节奏刚刚好，继续保持好状态 ✨",
                severity
            )
        }
    }
}
