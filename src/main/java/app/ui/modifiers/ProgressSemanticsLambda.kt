/*
 * Reports a progress bar's range info to semantics and clamps progress into the range first, so
 * 1.5 in 0..1 is reported as 1.0 along with the given step count.
 */
package app.ui.modifiers

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

class ProgressSemanticsLambda(
    private val progress: Float,
    private val range: ClosedFloatingPointRange<Float>,
    private val steps: Int,
) : (SemanticsPropertyReceiver) -> Unit {

    override operator fun invoke(p1: SemanticsPropertyReceiver) {
        val pr = range
        p1.progressBarRangeInfo = ProgressBarRangeInfo(progress.coerceIn(pr), pr, steps)
    }
}
