/*
 * Builds one four-argument function object whose body is chosen by kind: 0 runs a payload
 * item-content lambda for a lazy list, 1 acts as an SQLite cursor factory for a
 * SupportSQLiteQuery, and any other value draws one grid cell from a list of day entries. Both
 * Compose branches work the same way. They fold the caller's changed bits with composer
 * comparisons, skip the group when nothing changed and the composer is skipping, and otherwise run
 * the content between optional trace markers.
 */
package app.layout

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import icons.StatusIconsProvider

import java.time.LocalDate
import kotlin.jvm.internal.Lambda

// One Function4 class shared by several lambda bodies; `kind` selects which body runs.
class DispatchLambda(val payload: Any?, val kind: Int) :
    Lambda<Any?>(4), kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val itemScope = p1 as LazyItemScope?
            (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var changed1 = changed
            // When the caller left every bit of mask 14 clear, the composer compares itemScope
            // with its stored value and records 4 if it changed or 2 if it is the same.
            if (((changed1 and 14) == 0)) {
                changed1 = changed1 or (if (composer.changed(itemScope)) 4 else 2)
            }
            // Skips only when the masked bits equal 130 exactly. Example: changed 128 with an
            // unchanged scope gives changed1 130, and 130 and 651 is 130, so a skipping composer
            // jumps to the group end. A changed scope gives 132, and the content runs.
            if (((changed1 and 651) == 130 && composer.skipping)) {
                composer.skipToGroupEnd()
            } else {
                // The payload receives the scope, the composer and only the changed1 bits under
                // mask 14; the index in p2 is converted but not passed on.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1010194746,
                        changed1,
                        -1,
                        "androidx.compose.foundation.lazy.LazyListIntervalContent.item.<anonymous> (LazyListIntervalContent.kt:58)",
                    )
                }
                (payload as (Any?, Any?, Any?) -> Any?).invoke(itemScope, composer, changed1 and 14)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }

        // Cursor factory: the Room query's arguments are bound to the SQLiteQuery before the cursor
        // that runs it is built.
        1 -> {
            p1 as SQLiteDatabase?
            val cursorDriver = p2 as SQLiteCursorDriver?
            val editTable = p3 as String?
            val query = p4 as SQLiteQuery?
            val sqlQuery = payload as SupportSQLiteQuery
            // query!! throws NullPointerException when no query is passed; the database in p1 is
            // only cast. The cursor wraps the same query object the arguments were just bound
            // into.
            sqlQuery.bindTo(FrameworkSQLiteProgram(query!!))
            SQLiteCursor(cursorDriver, editTable, query)
        }

        else -> {
            val items = p1 as LazyGridItemScope?
            val index = (p2 as Number).toInt()
            val composer = p3 as Composer
            val changed = (p4 as Number).toInt()
            var changed1 = changed
            // Two parameters are folded here. The scope sets 4 or 2 inside mask 14, and the index
            // sets 32 or 16 inside mask 112, each only when the caller left that field clear.
            if ((changed and 14) == 0) {
                changed1 = changed1 or (if (composer.changed(items)) 4 else 2)
            }
            if ((changed and 112) == 0) {
                changed1 = changed1 or (if (composer.changed(index)) 32 else 16)
            }
            // Example: changed 128 with scope and index both unchanged gives 128 or 2 or 16 = 146,
            // and 146 and 731 is 146, so a skipping composer skips the cell. A new index sets 32
            // instead, and the cell recomposes.
            if (((changed1 and 731) == 146 && composer.skipping)) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        699646206,
                        changed1,
                        -1,
                        "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:461)",
                    )
                }
                // payload must be a List of Map.Entry; an index past its end throws
                // IndexOutOfBoundsException.
                val day = (payload as List<*>).get(index) as Map.Entry<*, *>
                // The cell is the @Composable FootprintItemContent below, run on this composer.
                (@Composable { FootprintItemContent(day) } as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            Unit
        }
    }
}

// The calendar cell of one day (CalendarGridContent's items).
@Composable
fun FootprintItemContent(day: Map.Entry<*, *>) {
                // The value must be a Number or a ClassCastException is thrown. A null key is
                // never today, since LocalDate.now() is never null.
                val date = day.key as LocalDate?
                val count = (day.value as Number).toInt()
                val isToday = date == LocalDate.now()
                val companion = Modifier.Companion
                val modifier = companion.aspectRatio(1f)
                val shape = CircleShape
                val modifier1 = modifier.clip(shape)
                // Example: count 5 takes error, 2 takes tertiary, 1 takes primaryContainer, and 0
                // or any negative count falls to the faded surfaceVariant.
                val targetColor = if (count >= 3) {
                    val v = MaterialTheme.colorScheme.error
                    v
                } else if (count == 2) {
                    val v = MaterialTheme.colorScheme.tertiary
                    v
                } else if (count == 1) {
                    val v = MaterialTheme.colorScheme.primaryContainer
                    v
                } else {
                    // copy keeps red, green and blue from the source colour, so only
                    // alpha changes, to 0.3.
                    val v = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
                    v
                }
                val animatedColor = modifier1.background(targetColor)
                val alignment = Alignment.Center
                Box(animatedColor, alignment) {
                if (count >= 3) {
                    val vector: ImageVector = StatusIconsProvider.icon()
                    val white = Color.White
                    Icon(vector, null, companion.size(12.dp), white)
                }
                // The today dot needs a count of exactly 0, so a negative count on today shows
                // neither dot nor icon.
                if (isToday && count == 0) {
                    Box(companion.size(4.dp).background(MaterialTheme.colorScheme.primary, shape))
                }
                }
}
