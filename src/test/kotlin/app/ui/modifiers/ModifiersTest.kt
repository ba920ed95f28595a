/*
 * Robolectric tests of modifier lambdas and helpers: fling and scroll frame steps, padding measure
 * policies in a rendered scene, callback and progress semantics, PIN digit entry, Dp-to-pixel size
 * conversion, navigation options and cancellation of a Room query. Several lambdas are picked by
 * an integer kind passed to MultiActionLambda. Each test builds one directly with its captured
 * values and calls it.
 */
package app.ui.modifiers

import android.os.CancellationSignal
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import anim.AnimatedValueHolder
import gesture.FlingState
import kotlin.jvm.internal.Ref
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nav.Destination
import nav.DestinationGraph
import nav.NavigateOptions
import nav.NavigationController
import nav.StackEntry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModifiersTest {
    @Test
    fun frameStepMovesAFlingToZeroAndScrollStepStopsAtTheTarget() {
        val fling = FlingState(tween(100, easing = LinearEasing)).apply { value = 10f }
        val deltas = mutableListOf<Float>()
        val frame = ModifierLambda(fling, 1f) { deltas += it }
        frame(0L) // first frame: no time has passed yet
        frame(50_000_000L) // half the 100 ms tween from 10
        // The first frame moves 0. At 50 ms of a linear 100 ms tween starting from 10, the value
        // is 5, so the delta is 5.
        assertEquals(listOf(0f, 5f), deltas)
        MultiActionLambda(2, fling, { d: Float -> deltas += d })(66_000_000L) // final frame: the rest
        // The whole remaining 5 comes out in one step even though 66 ms is short of the tween's
        // end, and the fling then rests at 0.
        assertEquals(5f, deltas.last())
        assertEquals(0f, fling.value)

        val consumed = Ref.FloatRef()
        val holder = AnimatedValueHolder(6f)
        // The target is 10, and the ScrollScope consumes every pixel it is given; consumed.element
        // ends at the total scrolled so far.
        val step = ModifierLambda(10f, consumed, object : ScrollScope { override fun scrollBy(pixels: Float) = pixels }, 2)
        step(holder)
        // The holder starts at 6, below the target, so all 6 is scrolled and the animation keeps
        // running.
        assertEquals(6f, consumed.element)
        assertTrue(holder.isRunning)
        holder.valueState.value = 12f // past the target of 10: scrolls only up to it and cancels
        step(holder)
        // Only enough more is scrolled to bring the total to exactly the target of 10.
        assertEquals(10f, consumed.element)
        assertFalse(holder.isRunning)
    }

    @Test
    fun paddingMeasurePadsAndShrinksAChildByTwiceTheMargin() {
        val sizes = mutableMapOf<String, IntSize>()
        // Density 1 makes each dp one pixel, so the sizes asserted below read directly in dp.
        val scene = ImageComposeScene(400, 400, Density(1f)) {
            Column {
                Box(Modifier.onSizeChanged { sizes["padded"] = it }.layout { m, c -> PaddingMeasure.paddingMeasure(this, m, c) }.size(100.dp))
                Box(Modifier.onSizeChanged { sizes["sized"] = it }.layout { m, c -> PaddingMeasure.sizedMeasure(this, m, c) }.size(100.dp))
            }
        }
        scene.render().close()
        scene.close()
        // The 100 dp child gains 32 (a margin of 16 on each side), giving 132. The sized policy
        // takes away the same 32, giving 68.
        assertEquals(IntSize(132, 132), sizes["padded"])
        assertEquals(IntSize(68, 68), sizes["sized"])
    }

    @Test
    fun callbackAndProgressSemantics() {
        val calls = mutableListOf<String>()
        // Kind 0 runs the main action and kind 1 the secondary one; each call returns true.
        assertTrue(CallbackInvokeLambda(CallbackHolder({ calls += "action" }, { calls += "secondary" }), 0)())
        assertTrue(CallbackInvokeLambda(CallbackHolder({ calls += "action" }, { calls += "secondary" }), 1)())
        // With no secondary action, kind 1 still returns true but records nothing, so calls holds
        // just the two entries.
        assertTrue(CallbackInvokeLambda(CallbackHolder({ calls += "action" }), 1)()) // no secondary action
        assertEquals(listOf("action", "secondary"), calls)

        val config = SemanticsConfiguration()
        // A current value of 1.2 lies outside 0..1 and is clamped to 1. The range and the step
        // count 3 are kept as given.
        ProgressSemanticsLambda(1.2f, 0f..1f, 3)(config)
        assertEquals(ProgressBarRangeInfo(1f, 0f..1f, 3), config[SemanticsProperties.ProgressBarRangeInfo])
    }

    @Test
    fun digitEntryRefusesAFifthDigitAndClearsTheError() {
        val code = mutableStateOf("123")
        val error = mutableStateOf("wrong")
        // Kind 16 appends a typed digit and clears the error, but only while the code is shorter
        // than four digits.
        val digit = MultiActionLambda(16, code, error)
        digit("4")
        assertEquals("1234", code.value)
        assertEquals("", error.value)
        error.value = "wrong"
        // A fifth digit is refused: neither the code nor the error changes.
        digit("5")
        assertEquals("1234", code.value)
        assertEquals("wrong", error.value)
    }

    @Test
    fun dpSizeRoundsToWholePixels() {
        val size = mutableStateOf(IntSize.Zero)
        // Kind 10 converts a DpSize to pixels at density 2 and stores the result. 10.4 dp is 20.8
        // px, which rounds to 21, and 5.2 dp is 10.4 px, which rounds to 10.
        MultiActionLambda(10, Density(2f), size)(DpSize(10.4.dp, 5.2.dp))
        assertEquals(IntSize(21, 10), size.value)
    }

    @Test
    fun navigationPopsUpToTheStartUnlessTheCurrentParentIsInTheHierarchy() {
        val pin = Destination(4)
        val settings = DestinationGraph(3, pin)
        val stats = DestinationGraph(5, Destination(6))
        // Root graph 1 holds destination 2, the settings graph 3 (containing pin 4) and the stats
        // graph 5 (containing 6).
        val controller = NavigationController(DestinationGraph(1, Destination(2), settings, stats))
        // The current entry is pin, whose parent is the settings graph.
        controller.backQueue += StackEntry(pin)
        // Kind 11 fills a fresh NavigateOptions for going to the given destination, using the
        // controller's current back stack.
        fun optionsTo(destination: Destination) = NavigateOptions().also { MultiActionLambda(11, destination, controller)(it) }
        with(optionsTo(stats)) {
            // The stats graph isn't pin's parent, so navigation pops up to 2 and keeps it (not
            // inclusive), and all four animation ids are -1.
            assertEquals(2, popUpToId)
            assertFalse(inclusive)
            assertEquals(listOf(-1, -1, -1, -1), listOf(options.enterAnim, options.exitAnim, options.popEnterAnim, options.popExitAnim))
        }
        assertEquals(-1, optionsTo(settings).popUpToId) // pin's parent is settings itself
    }

    @Test
    fun cancellingAQueryThroughRoomCancelsItsSignal() {
        val database = testing.Host().database
        val signal = CancellationSignal()
        val started = CountDownLatch(1)
        val release = CountDownLatch(1)
        runBlocking {
            // The callable runs on Default and blocks on release, so the query is still in flight
            // when it is cancelled.
            val query = launch(Dispatchers.Default) {
                androidx.room.CoroutinesRoom.execute(database, signal, Callable { started.countDown(); release.await(); 1 })
            }
            started.await()
            // Cancelling the coroutine while the callable is blocked has to cancel the signal that
            // was handed to Room.
            query.cancelAndJoin()
            assertTrue(signal.isCanceled)
            // The latch is released only after the check, so the blocked worker thread can finish.
            release.countDown()
        }
    }
}
