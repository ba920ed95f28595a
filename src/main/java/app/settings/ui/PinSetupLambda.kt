package app.settings.ui

import androidx.compose.runtime.Composable

// Type 0 shows the setup dialog, any other type the verify dialog.
@Suppress("UNCHECKED_CAST")
@Composable
fun PinSetupLambda(dialogType: Int, onAuthResult: (String) -> Any?, onDismiss: () -> Unit) {
    // The cast is unchecked: the caller must pass a String-to-Boolean handler for the verify
    // dialog, or the call fails at runtime.
    when (dialogType) {
        0 -> PinSetupDialog(onDismiss, onAuthResult as (String) -> Unit)
        else -> PinVerifyDialog(onDismiss, onAuthResult as (String) -> Boolean)
    }
}
