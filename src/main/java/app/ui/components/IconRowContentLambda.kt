/*
 * Restart block for one SettingItem call. It holds every argument of that call, so Compose can
 * invoke it with a composer and compose the item again. The invocation always passes the captured
 * changed flags onward, not the int it receives.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.RowScope as ItemRowScope

// Calls SettingItem again with the captured arguments when its scope restarts.
class IconRowContentLambda(
    val vector: ImageVector,
    val title: String,
    val subtitle: String,
    val tint: Color,
    val onClick: () -> Unit,
    val trailingContent: @Composable ItemRowScope.() -> Unit,
    val changed: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The call is wrapped in a composable lambda and cast to its (Composer, Int) form so it can be
     * invoked directly. The captured changed value is passed with bit 0 set, so changed 4 becomes
     * 5.
     */
    override fun invoke(composer: Composer, intValue: Int) {
        (@Composable { CommonComponents.SettingItem(
            vector,
            title,
            subtitle,
            tint,
            onClick,
            trailingContent
        ) } as (Composer, Int) -> Unit)(composer, changed or 1)
    }
}
