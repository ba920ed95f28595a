/*
 * Fills a caller's row with the content of the smaller takeoff button: a yellow paper-plane icon
 * followed by a label. Each time the counter's value changes, the icon replays the smallIconSpec
 * slide.
 */
package home.content

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 起飞按钮的内容：随计数切换的小图标与“又起飞了？”文字。
 */
@Composable
internal fun RowScope.TakeoffButton(counter: MutableIntState) {
    // The counter value serves only as the animation key. The content ignores it, so each change
    // slides the same icon out and back in.
    AnimatedContent(
        targetState = counter.intValue,
        transitionSpec = TransitionSpecs.smallIconSpec,
        label = "icon_anim_small"
    ) { _ ->
        Icon(
            painter = com.lorsatra.ui.ImageHelper.PaperplaneIcon(),
            contentDescription = "起飞记录",
            modifier = Modifier.size(18.dp),
            tint = Color(0xFFFFEB3B)  // 经典淡黄色
        )
    }
    // An 8 dp gap separates the icon from the label.
    Spacer(Modifier.width(8.dp))
    Text("又起飞了？")
}
