/*
 * Restart block for one CuteCard call. It holds the card's modifier, colours and both content
 * slots, so the card can be composed again with a given composer.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

// Calls CuteCard again with the captured arguments when its scope restarts.
class ModifiedComponentLambda(
    val modifier: Modifier,
    val backgroundColor: Color,
    val contentColor: Color,
    val content: () -> Unit,
    val trailingContent: @Composable () -> Unit,
    val flags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Invokes the wrapped CuteCard call with the captured flags, with bit 0 set, so flags 2
     * becomes 3.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable { CommonComponents.CuteCard(
            modifier,
            backgroundColor,
            contentColor,
            content,
            trailingContent
        ) } as (Composer, Int) -> Unit)(composer, flags or 1)
    }
}
