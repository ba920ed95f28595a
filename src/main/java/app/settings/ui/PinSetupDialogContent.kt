/*
 * Lays out the PIN setup screen: a title, a status line, four dots, a number pad and a confirm
 * button. It only reads the shared states, except through the key and backspace handlers built
 * around pinInput; stage and errorMessage, set elsewhere, choose the status text.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.pin.numPad
import ui.pin.pinDots

@Composable
fun PinSetupDialogContent(
    pinInput: MutableState<String>,
    onConfirm: () -> Unit,
    title: MutableState<String>,
    errorMessage: MutableState<String>,
    stage: MutableState<Int>
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(24.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title.value, style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold))

            Spacer(Modifier.height(8.dp))

            // A non-empty error wins over the stage prompt; with no error, stage 1 shows the setup
            // prompt and any other stage the confirm prompt.
            val displayMsg = if (errorMessage.value.length > 0) errorMessage.value else if (stage.value == 1) "设置一个4位数字密码" else "确认密码"
            // The color uses the same test, so text and color stay in step.
            val msgColor = if (errorMessage.value.length > 0) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant

            Text(
                text = displayMsg,
                color = msgColor
            )

            Spacer(Modifier.height(32.dp))

            // pinLength counts the typed characters, e.g. with "12" typed it is 2 of 4.
            pinDots(length = 4, pinLength = pinInput.value.length)

            // The weighted spacer pushes the number pad and confirm button toward the bottom.
            Spacer(Modifier.weight(1f))

            // Keyed on pinInput, so the handlers are rebuilt only when a different state object is
            // passed, not on each recomposition.
            val onKey = remember(pinInput) { pinKeyAction(pinInput) }
            val onBackspace = remember(pinInput) { pinBackspaceAction(pinInput) }
            numPad(
                onKey,
                onBackspace
            )

            Spacer(Modifier.height(16.dp))

            TextButton(onClick = onConfirm, content = confirmButtonContent)

            Spacer(Modifier.height(16.dp))
        }
    }
}
