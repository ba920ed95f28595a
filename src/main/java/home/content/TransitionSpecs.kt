package home.content

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally

/**
 * 起飞按钮中图标切换的过渡动画规范。
 */
object TransitionSpecs {

    /**
     * 大图标切换：新图标从右侧滑入并淡入，旧图标向左滑出并淡出。
     */
    val iconSpec: AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
        ContentTransform(
            slideInHorizontally(initialOffsetX = paddingInterpolator) + fadeIn(),
            slideOutHorizontally(targetOffsetX = negativePaddingInterpolator) + fadeOut()
        )
    }

    /**
     * 小图标切换：与大图标相同的滑动加淡入淡出。
     */
    val smallIconSpec: AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
        ContentTransform(
            slideInHorizontally(initialOffsetX = paddingInterpolator) + fadeIn(),
            slideOutHorizontally(targetOffsetX = negativePaddingInterpolator) + fadeOut()
        )
    }

    /**
     * 滑入的起始偏移：整个宽度（从右侧进入）。
     */
    val paddingInterpolator: (Int) -> Int = { n -> n }

    /**
     * 滑出的目标偏移：负的整个宽度（向左离开）。
     */
    val negativePaddingInterpolator: (Int) -> Int = { n -> -n }
}
