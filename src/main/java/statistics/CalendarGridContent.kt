/*
 * Fills a lazy calendar grid: blank cells pad the first row up to the first date's weekday, then
 * each footprint entry becomes one cell in map iteration order.
 */
package statistics

import app.layout.FootprintItemContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import java.time.LocalDate

class CalendarGridContent(
    private val footprints: Map<LocalDate, Any>
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyGridScope: LazyGridScope) {
        val firstDay = footprints.keys.firstOrNull()
        firstDay?.let {
            // Empty leading cells so the first day lands in its weekday column
            val firstDayOffset = it.dayOfWeek.value - 1
            // DayOfWeek runs from Monday=1 to Sunday=7, so a month starting on Wednesday gets 2
            // blanks.
            lazyGridScope.items(firstDayOffset, itemContent = ItemContentLambda)
        }

        val footprintEntries = footprints.entries.toList()
        lazyGridScope.items(footprintEntries) { entry ->
            FootprintItemContent(entry)
        }
    }
}
