/*
 * Places a stats summary in a lazy list, inset 20 dp on each side, and feeds it values from the
 * home UI state.
 */
package home.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding

@Composable
fun LazyItemScope.HomeStatsItem(state: HomeUiState) {
    Box(modifier = Modifier.padding(horizontal = 20.dp)) {
        // The third value is todayRecords.size, so an empty list passes 0.
        StatsSummary(state.weeklyCount, state.age, state.todayRecords.size)
    }
}
