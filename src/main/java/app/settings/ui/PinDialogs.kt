package app.settings.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.modifiers.MultiActionLambda
import kotlinx.coroutines.launch

// Appends a digit while fewer than four are held (MultiActionLambda kind 16). Kind 16 also clears a
// second state; the dialogs clear their error text themselves, so it gets one of its own.
fun pinKeyAction(pinInput: MutableState<String>): (String) -> Any? = MultiActionLambda(16, pinInput, mutableStateOf(""))

// Removes the last digit, if any.
fun pinBackspaceAction(pinInput: MutableState<String>): () -> Unit = { pinInput.value = pinInput.value.dropLast(1) }

/**
 * Built once when the file loads and shared by every confirm button.
 */
val confirmButtonContent: @Composable RowScope.() -> Unit = { Text("确定") }

/**
 * Asks for a new PIN twice; onSubmit gets it when both entries match. The check runs on the fourth
 * digit and on the confirm button.
 */
@Composable
fun PinSetupDialog(onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
    val pinInput = remember { mutableStateOf("") }
    val stage = remember { mutableStateOf(1) }
    val firstInput = remember { mutableStateOf("") }
    val hint = remember { mutableStateOf("设置新密码") }
    val errorMessage = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    // Launches the check instead of running it inline, so it can suspend. The trailing Unit makes
    // it fit a () -> Unit callback.
    val confirm = { scope.launch { PinConfirmAction(onSubmit, pinInput, stage, firstInput, hint, errorMessage) }; Unit }
    // Keyed on the input, so the check runs once on entry and again after every digit or
    // backspace.
    LaunchedEffect(pinInput.value) { confirm() }
    // usePlatformDefaultWidth false lets the content choose its own width instead of the
    // platform's dialog width.
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        PinSetupDialogContent(pinInput, confirm, hint, errorMessage, stage)
    }
}

/**
 * Asks for the current PIN; verify checks it and acts on the right one. A wrong one shows the error
 * for a second.
 */
@Composable
fun PinVerifyDialog(onDismiss: () -> Unit, verify: (String) -> Boolean) {
    val pinInput = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val confirm = { scope.launch { PinVerifyAction(verify, pinInput, errorMessage) }; Unit }
    // As in the setup dialog, runs once on entry and again after each input change.
    LaunchedEffect(pinInput.value) { confirm() }
    Dialog(onDismiss, DialogProperties(usePlatformDefaultWidth = false)) {
        PinVerifyDialogContent(pinInput, confirm, errorMessage).show()
    }
}
