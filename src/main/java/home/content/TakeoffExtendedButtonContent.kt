/*
 * Fills a caller's row with the content of the extended takeoff button. It has a 36 dp yellow
 * paper-plane icon that re-animates with iconSpec whenever the counter changes, followed by a bold
 * title-sized label.
 */
package home.content

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight

/**
 * 起飞扩展悬浮按钮的内容：随计数切换的图标与“起飞”文字。
 */
@Composable
internal fun RowScope.TakeoffExtendedButton(counter: MutableIntState) {
    // Only a change in the counter value triggers the slide. Since the content ignores the value,
    // the same icon animates out and back in.
    AnimatedContent(
        targetState = counter.intValue,
        transitionSpec = TransitionSpecs.iconSpec,
        label = "icon_anim"
    ) { _ ->
        Icon(
            painter = com.lorsatra.ui.ImageHelper.PaperplaneIcon(),
            contentDescription = "起飞",
            modifier = Modifier.size(36.dp),
            tint = Color(0xFFFFEB3B)  // 经典淡黄色
        )
    }
    // Modifier.size sets width and height to 12 dp. In the row, only the width creates a gap,
    // because the icon is taller.
    Spacer(Modifier.size(12.dp))
    Text("起飞", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
}
