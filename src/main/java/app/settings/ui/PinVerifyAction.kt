/*
 * Checks a four-digit entry with verifyHandler; on a wrong PIN it clears the input and shows an
 * error for one second.
 */
package app.settings.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun PinVerifyAction(
    verifyHandler: (String) -> Boolean,
    pinInput: MutableState<String>,
    message: MutableState<String>
) {
    if (pinInput.value.length != 4) return
    delay(100)
    val correct = verifyHandler(pinInput.value)
    if (!correct) {
        message.value = "密码不对哦"
        pinInput.value = ""
        delay(1000)
        message.value = ""
    }
}
