package statistics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class AdviceCardUpdate(
    private val severity: Float,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        force: Int
    ) {
        // Re-invokes AdviceCard with the captured severity, OR-ing 1 (recompose) into the saved
        // changed flags.
        (@Composable { AdviceCard(severity) } as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
