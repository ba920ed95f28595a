/*
 * Builds a home-list item with a bold heading above a row of two equal-width stat cards: one shows
 * the weekly count with the unit "次", and the other shows a status based on whether today has any
 * records. The whole item is inset 20 dp horizontally. The heading adds 4 dp at its start and 12
 * dp below it, before the row.
 */
package home.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import icons.StatusIconsProvider

/**
 * Reads only weeklyCount and todayRecords from state, so changes to other fields leave its content
 * unchanged.
 */
@Composable
fun LazyItemScope.HomeSummaryItem(state: HomeUiState) {
    Box(modifier = Modifier.padding(horizontal = 20.dp)) {
        Column(verticalArrangement = Arrangement.Top) {
            Text(
                text = "本周概览",
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Bold
                ),
                modifier = Modifier.padding(start = 4.dp, bottom = 12.dp)
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f on both boxes splits the row width left after the 16 dp gap evenly
                // between the two cards.
                Box(modifier = Modifier.weight(1f)) {
                    // weeklyCount is passed as text through toString, so a count of 3 shows as
                    // "3".
                    StatsCard(
                        "次数",
                        state.weeklyCount.toString(),
                        "次",
                        IconsProvider.count(),
                        HomeDimens.CountColor
                    )
                }

                // Status text depends only on whether state.todayRecords is empty: non-empty shows
                // "贤者模式", empty shows "活跃".
                Box(modifier = Modifier.weight(1f)) {
                    StatsCard(
                        "状态",
                        if (state.todayRecords.isNotEmpty()) "贤者模式" else "活跃",
                        "",
                        StatusIconsProvider.status(),
                        HomeDimens.StatusColor
                    )
                }
            }
        }
    }
}
