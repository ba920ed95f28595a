package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.graphics.vector.ImageVector

/** 状态卡片（首页）与足迹日历中 3 次以上的格子所用的图标。 */
object StatusIconsProvider {
    fun status(): ImageVector = Icons.Filled.Favorite

    fun icon(): ImageVector = Icons.Filled.Star
}
