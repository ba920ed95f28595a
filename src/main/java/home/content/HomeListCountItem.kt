package home.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Renders as a lazy-list item; the number shown is the size of state.todayRecords, so an empty list shows
 * zero.
 */
@Composable
fun LazyItemScope.HomeListCountItem(state: HomeUiState) {
    Box(modifier = Modifier.padding(horizontal = 20.dp)) {
        ListCount(state.todayRecords.size)
    }
}
