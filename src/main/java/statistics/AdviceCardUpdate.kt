package statistics

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class AdviceCardUpdate(
    private val severity: Float,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        // Re-invokes AdviceCard with the captured severity, OR-ing 1 into the saved changed flags
        // before updating them.
        AdviceCard(severity, composer, updateChangedFlags(changed or 1))
    }
}
