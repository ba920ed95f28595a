/*
 * Robolectric tests of HomeViewModel and HomeScreen with Host's real repositories. The overview
 * counts this week's and today's records. A failed first load shows an error, while a failed
 * silent refresh after a takeoff keeps the shown data. A takeoff tapped on screen saves a record
 * and updates the overview. The main looper is pumped by hand so view-model coroutines and their
 * delays run.
 */
package home

import androidx.compose.material3.MaterialTheme
import com.lorsatra.domain.model.Record
import com.lorsatra.ui.screens.home.HomeScreen
import com.lorsatra.ui.screens.home.HomeViewModel
import home.content.HomeErrorState
import home.content.HomeUiState
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import repository.RecordRepository
import testing.Host
import testing.Scene
import testing.Host.Companion.await

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val host = Host()
    private val today = LocalDate.now()

    /** Records on today, on another day of this week (Monday, or Sunday when today is Monday) and last week. */
    private fun seed(withToday: Boolean) = await {
        val monday = today.with(DayOfWeek.MONDAY)
        // When today is Monday, Monday would be today itself, so the week's other day becomes this
        // week's Sunday.
        val other = if (today == monday) today.with(DayOfWeek.SUNDAY) else monday
        host.records.saveRecords(listOfNotNull(
            Record(timestamp = 1, date = monday.minusDays(1).toString()),
            Record(timestamp = 2, date = other.toString()),
            if (withToday) Record(timestamp = 3, date = today.toString()) else null,
        ))
    }

    /** Runs the main looper (view-model coroutines and their delays) until [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // Fails after ten seconds instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Runs main looper tasks due within the next 50 ms, then sleeps briefly so work on
            // other threads can post back.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    @Test
    fun overviewCountsThisWeekAndToday() {
        seed(withToday = true)
        val vm = HomeViewModel(host.records, host.settings)
        idleUntil { vm.uiState.value is HomeUiState }
        val state = vm.uiState.value as HomeUiState
        // The other day plus today make two records this week, and only timestamp 3 falls on
        // today.
        assertEquals(2, state.weeklyCount)
        assertEquals(listOf(3L), state.todayRecords.map { it.timestamp })
        // No settings were saved here, so 25 is the age the view model reports without them.
        assertEquals(25, state.age)
    }

    @Test
    fun failedLoadShowsErrorButFailedSilentRefreshKeepsData() {
        seed(withToday = false)
        // Delegates everything to the real repository except getTodayRecords, which throws while
        // fail is set.
        val failing = object : RecordRepository by host.records {
            var fail = true
            override suspend fun getTodayRecords() = if (fail) throw IllegalStateException("db down") else host.records.getTodayRecords()
        }
        val vm = HomeViewModel(failing, host.settings)
        idleUntil { vm.uiState.value is HomeErrorState }
        // The exception's message becomes the error state's text.
        assertEquals(HomeErrorState("db down"), vm.uiState.value)
        failing.fail = false
        // Runs the load routine directly once reads work again, giving a data state to compare
        // against later.
        await { home.content.LoadHomeStatsRoutine(vm, false) }
        val shown = vm.uiState.value as HomeUiState
        failing.fail = true
        // Takeoff saves, then its silent refresh fails: the record is stored, the old data stays.
        vm.takeoff()
        // Waits until the takeoff has been counted and its flash has gone.
        idleUntil { vm.takeoffCounter.intValue == 1 && !vm.flashVisible.value }
        // One more second of looper time lets the silent refresh run and fail.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(1, await { host.records.getTodayRecords() }.size)
        // Same instance: the failed refresh did not replace the shown state.
        assertSame(shown, vm.uiState.value)
    }

    @Test
    fun takeoffOnTheScreenSavesARecordAndTheOverviewFollows() {
        seed(withToday = false)
        val vm = HomeViewModel(host.records, host.settings)
        Scene { MaterialTheme { HomeScreen(vm) } }.use { scene ->
            scene.waitUntil { "活跃" in scene.texts() }
            // The seeded week has one record before the takeoff.
            assertEquals(1, (vm.uiState.value as HomeUiState).weeklyCount)
            scene.click("起飞")
            scene.waitUntil { "贤者模式" in scene.texts() }
            assertEquals(2, (vm.uiState.value as HomeUiState).weeklyCount)
            // The new record is dated today.
            assertEquals(listOf(today.toString()), await { host.records.getTodayRecords() }.map { it.date })
            scene.node("又起飞了？")
            assertEquals(1, vm.takeoffCounter.intValue)
        }
    }
}
