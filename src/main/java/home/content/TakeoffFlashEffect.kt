/*
 * Waits 350 ms, calls onFlash, waits 150 ms more, then hides the effect by setting visible to
 * false.
 */
package home.content

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * 起飞特效的时序：等待后执行回调，稍后再将可见状态置为 false。
 */
suspend fun  TakeoffFlashEffect(
    onFlash: () -> Unit,
    visible: MutableState<Boolean>
) {
    delay(350L)
    onFlash()
    delay(150L)
    visible.value = false
}
