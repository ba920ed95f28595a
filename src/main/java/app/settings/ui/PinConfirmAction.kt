/*
 * Drives two-stage PIN setup: stage 1 saves the four-digit entry and clears the input for
 * re-entry; stage 2 calls onSubmit only on a match, otherwise resets to stage 1.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun PinConfirmAction(
    onSubmit: (String) -> Unit,
    pinInput: MutableState<String>,
    stage: MutableState<Int>,
    firstInput: MutableState<String>,
    hint: MutableState<String>,
    errorMessage: MutableState<String>
) {
    if (pinInput.value.length != 4) return
    delay(100)
    if (stage.value == 1) {
        firstInput.value = pinInput.value
        pinInput.value = ""
        stage.value = 2
        hint.value = "请再次输入"
    } else {
        if (pinInput.value == firstInput.value) {
            onSubmit(pinInput.value)
        } else {
            errorMessage.value = "两次不一样哦"
            pinInput.value = ""
            firstInput.value = ""
            stage.value = 1
            hint.value = "设置新密码"
            // The error clears itself after one second, and the caller's coroutine stays suspended
            // meanwhile.
            delay(1000)
            errorMessage.value = ""
        }
    }
}
