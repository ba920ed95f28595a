/*
 * Draws the settings list and routes its actions: the age card, the lock switch, setting or
 * changing the PIN, JSON export and restore through document pickers, and clearing. Protected
 * actions go through pendingAction: the caller stores what to do and opens the verify dialog, and
 * a correct PIN runs the stored action. The two dialog flags are plain state, so each dialog shows
 * below the list whenever its flag is set.
 */
package com.lorsatra.ui.screens.settings

import activityresult.CreateDocument
import activityresult.OpenDocument
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import app.settings.ui.AgeSliderContent
import app.settings.ui.BackupPickCallback
import app.settings.ui.ClearSettingsJob
import app.settings.ui.PinSetupLambda
import app.settings.ui.SettingsHeaderComposable
import app.settings.ui.UpdatePinAction
import app.ui.components.CommonComponents.CuteCard
import app.ui.components.CommonComponents.SettingItem
import app.ui.settings.SettingsEffectLambda
import app.ui.settings.ToggleLambda
import app.ui.settings.rememberLauncher
import kotlinx.coroutines.launch

/**
 * Age card, PIN lock, backup and clearing. Turning the lock on or off, and changing a PIN, wait for
 * the current PIN in the verify dialog; with no PIN yet, the lock opens the setup dialog instead.
 */
@Composable
fun SettingsScreen(viewModel: SettingsViewModel) {
    val state = viewModel.uiState.collectAsState()
    val context = LocalView.current.context
    val scope = rememberCoroutineScope()
    // The action to run once the PIN checks out; it is set before showVerify.
    val pendingAction = remember { mutableStateOf<(() -> Unit)?>(null) }
    val showVerify = remember { mutableStateOf(false) }
    val showSetup = remember { mutableStateOf(false) }
    // Remembered per view model, so the row and the switch share one handler.
    val onLockChange = remember(viewModel) { SettingsEffectLambda(state, viewModel, pendingAction, showVerify, showSetup) }
    // The export launcher takes a file name and the restore launcher an array of MIME types,
    // matching the launch calls below.
    val exporter = rememberLauncher(remember { CreateDocument("application/json") }, BackupPickCallback(scope, viewModel, context))
    val restorer = rememberLauncher(remember { OpenDocument() }, BackupPickCallback(scope, context, viewModel))
    // Read from the collected state on each composition, so labels and the switch follow the view
    // model.
    val lock = state.value.lockEnabled
    val hasPin = state.value.hasPin

    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 16.dp)) {
        item { SettingsHeaderComposable() }
        item {
            CuteCard(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { AgeSliderContent(state, viewModel) }
        }
        item {
            // Tapping the row and flipping the switch both reach onLockChange; the row goes
            // through ToggleLambda with the current value.
            SettingItem(Icons.Rounded.Lock, "密码锁", if (lock) "打开时要先输密码 🔒" else "谁都能直接打开哦", onClick = ToggleLambda(1, lock, onLockChange)) {
                Switch(lock, onCheckedChange = { onLockChange(it) })
            }
        }
        item {
            SettingItem(Icons.Rounded.Edit, if (hasPin) "修改密码" else "设置密码", "4位数字就好", onClick = {
                if (hasPin) {
                    // With a PIN set, changing it needs verification first; the stored action
                    // opens setup after a correct PIN.
                    pendingAction.value = { showSetup.value = true }
                    showVerify.value = true
                } else {
                    showSetup.value = true
                }
            })
        }
        item { SettingItem(Icons.Rounded.Share, "导出备份", "把记录存成 JSON 文件", onClick = { exporter.launch("backup.json") }) }
        item { SettingItem(Icons.Rounded.Refresh, "恢复备份", "从备份文件找回记录", onClick = { restorer.launch(arrayOf("application/json")) }) }
        item {
            // Clearing runs at once in the screen's scope, with no PIN check or confirmation.
            SettingItem(Icons.Rounded.Delete, "清空记录", "全部删掉，小心哦", tint = MaterialTheme.colorScheme.error, onClick = {
                scope.launch { ClearSettingsJob(viewModel).run() }
            })
        }
    }
    // Kind 0 is the setup dialog; it closes first, and the new PIN is then saved in a coroutine.
    if (showSetup.value) PinSetupLambda(0, { pin: String ->
        showSetup.value = false
        scope.launch { viewModel.UpdatePinAction(pin) }
    }, { showSetup.value = false })
    // Kind 1 verifies; a wrong PIN keeps the dialog open and leaves the pending action unrun.
    if (showVerify.value) PinSetupLambda(1, { pin: String ->
        viewModel.verifyPin(pin).also {
            if (it) {
                showVerify.value = false
                pendingAction.value?.invoke()
            }
        }
    }, { showVerify.value = false })
}
