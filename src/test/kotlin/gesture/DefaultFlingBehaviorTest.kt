/*
 * Tests DefaultFlingBehavior.performFling with an exponential decay under a fake frame clock. The
 * tests check that a fling delivers its whole decay distance, that it stops early with most of its
 * velocity left when nothing is consumed, and that it returns a tiny velocity without moving.
 */
package gesture

import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DefaultFlingBehaviorTest {
    private val clock = object : MonotonicFrameClock {
        var nanos = 0L

        // Each frame request moves time forward by 16 ms and runs the callback at once, so a fling
        // completes without real waiting.
        override suspend fun <R> withFrameNanos(onFrame: (Long) -> R): R {
            nanos += 16_000_000L
            return onFrame(nanos)
        }
    }
    private val decay = exponentialDecay<Float>()

    /**
     * Runs the fling on the fake clock; the returned value is the velocity left over.
     */
    private fun fling(velocity: Float, transform: FloatTransform) = runBlocking(clock) {
        DefaultFlingBehavior(decay).performFling(transform, velocity) as Float
    }

    @Test
    fun flingRunsToItsEnd() {
        var moved = 0f
        val left = fling(1000f) { moved += it; it }
        // The summed deltas match the decay's own target distance to within 1 px.
        assertEquals(decay.calculateTargetValue(0f, 1000f), moved, 1f)
        assertTrue(left < 100f)
        // nothing taken: stops at once, with its velocity left
        var frames = 0
        assertTrue(fling(1000f) { frames++; 0f } > 900f)
        // The transform is called only twice before the fling gives up.
        assertEquals(2, frames)
        assertEquals(0.5f, fling(0.5f) { error("too slow to fling") })
    }
}
