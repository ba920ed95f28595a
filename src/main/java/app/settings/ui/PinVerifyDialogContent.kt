/*
 * Shows a full-screen PIN check with a title, a hint line that doubles as an error message, four
 * progress dots, a number pad and a confirm button. Keypresses go through pinKeyAction and
 * pinBackspaceAction, which receive the shared pinState. The caller owns both pinState and
 * errorState and sees every change through them. Pressing confirm only calls onConfirm, and
 * nothing here compares the PIN or writes errorState.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ui.pin.numPad
import ui.pin.pinDots

internal class PinVerifyDialogContent(
    private val pinState: MutableState<String>,
    private val onConfirm: () -> Unit,
    private val errorState: MutableState<String>,
) {
    @Composable
    fun show() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(24.dp),
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "验证密码 🔒",
                    style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                )
                Spacer(Modifier.height(8.dp))
                // An empty string means no error, so the muted hint is shown. Any other text
                // replaces the hint in the error colour.
                val err = errorState.value
                Text(
                    text = if (err.isNotEmpty()) err else "请输入当前密码",
                    color = if (err.isNotEmpty()) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Spacer(Modifier.height(32.dp))
                // The dot count is fixed at 4, and the filled dots follow the entered length, so a
                // 2-character PIN fills two of four.
                pinDots(length = 4, pinLength = pinState.value.length)
                // This spacer takes all leftover column height, which pushes the pad and button to
                // the bottom despite the centred arrangement.
                Spacer(Modifier.weight(1f))
                numPad(
                    onKey = pinKeyAction(pinState),
                    onBackspace = pinBackspaceAction(pinState),
                )
                Spacer(Modifier.height(16.dp))
                TextButton(onClick = onConfirm, content = confirmButtonContent)
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
