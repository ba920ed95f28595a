/*
 * Checks StatisticsViewModel and StatisticsScreen against records dated relative to today. It
 * covers per-day counts for the current month, the calendar cells' colours sampled from a rendered
 * PNG, and the advice card's text and colour as this week's count grows. It also uses the
 * CursorProbe shadow of SQLiteCursor's constructor to confirm that every DAO read creates its
 * cursor with DispatchLambda on the stack.
 */
package statistics

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.toArgb
import app.layout.DispatchLambda
import com.lorsatra.domain.model.Record
import com.lorsatra.domain.model.UserSettings
import com.lorsatra.ui.screens.statistics.StatisticsScreen
import com.lorsatra.ui.screens.statistics.StatisticsViewModel
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import testing.Host
import testing.Host.Companion.await
import testing.Scene

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StatisticsTest.CursorProbe::class])
class StatisticsTest {
    private val host = Host()
    /**
     * Every date the tests use is derived from today, so cells, months and weeks follow the
     * current date.
     */
    private val today = LocalDate.now()
    private val first = today.withDayOfMonth(1)
    private val colors = lightColorScheme()

    private fun save(vararg days: Pair<LocalDate, Int>) = await {
        // Each pair expands to n records on that date; all timestamps are 0, so only the date
        // tells them apart.
        host.records.saveRecords(days.flatMap { (day, n) -> List(n) { Record(timestamp = 0, date = day.toString()) } })
    }

    /**
     * Writes the current frame to target/statistics.png and reads one pixel back; coordinates are
     * pixels, two per dp.
     */
    private fun Scene.pixel(x: Float, y: Float) = ImageIO.read(png(File("target/statistics.png"))).getRGB(x.toInt(), y.toInt())

    @Test
    fun monthFootprintsAndCalendar() {
        // Days 1..3 of the month with 1, 2 and 3 records; the days just outside the month don't count.
        save(first to 1, first.plusDays(1) to 2, first.plusDays(2) to 3, first.minusDays(1) to 1, first.plusMonths(1) to 1)
        val vm = StatisticsViewModel(host.records)
        await { vm.load() }
        // One pair per day of the month: days 0, 1 and 2 expect counts 1, 2 and 3, all later days
        // 0.
        val expected = (0L until today.lengthOfMonth()).map { first.plusDays(it) to if (it < 3) it.toInt() + 1 else 0 }
        assertEquals(expected, vm.footprints.value.toList())

        Scene { MaterialTheme { StatisticsScreen(vm) } }.use { scene ->
            scene.node("📅 本月发射足迹")
            scene.node("${today.monthValue}月")
            // The weekday labels give the column centres, Monday first.
            val columns = listOf("一", "二", "三", "四", "五", "六", "日").map { scene.node(it).boundsInWindow }
            // Cells are squares one column pitch apart (8dp = 16px gaps), the first 8dp below the weekday row;
            // each is sampled below its centre, clear of the icon and the today dot.
            val pitch = columns[1].center.x - columns[0].center.x
            fun cell(day: Long): Int {
                // Grid index from the first week's Monday; for a month starting on Wednesday
                // (value 3), day 0 gives i = 2, column 2, row 0.
                val i = first.dayOfWeek.value - 1 + day.toInt()
                return scene.pixel(columns[i % 7].center.x, columns[0].bottom + 16 + (pitch - 16) * 0.75f + i / 7 * pitch)
            }
            // Counts 1, 2 and 3 map to primaryContainer, tertiary and error.
            assertEquals(listOf(colors.primaryContainer, colors.tertiary, colors.error).map { it.toArgb() }, (0L..2).map(::cell))
            // The day with no records has a fourth, different colour.
            assertEquals(4, (0L..3).map(::cell).toSet().size)
        }
    }

    @Test
    fun adviceTurnsToWarningPastThreeRecordsThisWeek() {
        val monday = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        // Today's 2 records plus Monday's 1 make 3; the Sunday before falls in last week. If today
        // is Monday, both pairs hit the same day and the total is still 3.
        save(today to 2, monday to 1, monday.minusDays(1) to 2)
        val vm = StatisticsViewModel(host.records)
        Scene { MaterialTheme { StatisticsScreen(vm) } }.use { scene ->
            scene.waitUntil { vm.weeklyCount.value == 3 }
            // Samples 16 px left of the title's top-left corner, where the card's background is
            // expected.
            fun card() = scene.node("💡 近期建议").boundsInWindow.let { scene.pixel(it.left - 16, it.top) }
            scene.node("节奏刚刚好，继续保持好状态 ✨")
            assertEquals(colors.secondaryContainer.toArgb(), card())

            // A fourth record this week, reloaded and rendered, switches the text and the card
            // colour.
            save(today to 1)
            await { vm.load() }
            scene.frame()
            scene.node("本周起飞有点频繁哦，让身体歇一歇吧 🛌")
            assertEquals(colors.tertiaryContainer.toArgb(), card())
        }
    }

    @Test
    fun everyDaoQueryRunsThroughDispatchLambdasCursorFactory() {
        save(today to 1, today.minusDays(1) to 1)
        await { host.settings.saveUserSettings(UserSettings(30, false, null)) }
        // Cleared after the saves, so only the four reads below are recorded.
        CursorProbe.fromDispatch.clear()
        // The bound arguments pick the rows: only the query's factory binds them.
        assertEquals(2, await { host.records.getAllRecords() }.size)
        assertEquals(listOf(today.toString()), await { host.records.getRecordsBetween(today.toString(), today.toString()) }.map { it.date })
        assertEquals(1, await { host.records.getTodayRecords() }.size)
        assertEquals(30, await { host.settings.getUserSettings() }?.age)
        // Four reads, four cursors, each made under DispatchLambda.
        assertEquals(listOf(true, true, true, true), CursorProbe.fromDispatch)
    }

    /** Notes for every SQLiteCursor made whether DispatchLambda made it. */
    @Implements(SQLiteCursor::class)
    class CursorProbe {
        @RealObject
        lateinit var real: SQLiteCursor

        @Implementation
        fun __constructor__(driver: SQLiteCursorDriver, editTable: String?, query: SQLiteQuery) {
            // Records true if any frame on the current stack belongs to DispatchLambda.
            fromDispatch += Throwable().stackTrace.any { it.className == DispatchLambda::class.java.name }
            // Runs the real constructor so the cursor still works after being probed.
            Shadow.invokeConstructor(SQLiteCursor::class.java, real,
                from(SQLiteCursorDriver::class.java, driver), from(String::class.java, editTable), from(SQLiteQuery::class.java, query))
        }

        companion object {
            /**
             * Shared by all tests through the companion, so readers clear it before use.
             */
            val fromDispatch = mutableListOf<Boolean>()
        }
    }
}
