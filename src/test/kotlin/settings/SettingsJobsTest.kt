/*
 * Drives SettingsViewModel and the settings action helpers against Host's database without a
 * screen. It covers saving the age, setting a PIN and toggling the lock, the PIN dialogs' resets,
 * and backup export, clear, restore and bad input. The view model's coroutines run on
 * Robolectric's paused main looper. settle idles that looper until no child of viewModelScope's
 * Job is active, and only then are stored settings read.
 */
package settings

import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.settings.ui.BackupPickCallback
import app.settings.ui.ClearSettingsJob
import app.settings.ui.PinConfirmAction
import app.settings.ui.PinVerifyAction
import app.settings.ui.SettingsActionHandler
import app.settings.ui.UpdatePinAction
import com.google.gson.Gson
import com.lorsatra.domain.model.Record
import com.lorsatra.domain.model.UserSettings
import com.lorsatra.ui.screens.settings.SettingsViewModel
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Host
import testing.Host.Companion.await

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * JUnit makes a test instance per method, so each test gets its own Host.
     */
    private val host = Host()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Settling right after construction lets the first load finish; as the first test shows, the
     * stored settings hold the defaults by then.
     */
    private fun viewModel() = SettingsViewModel(host.settings, host.records, Gson()).also { settle(it) }

    /** Runs the main looper until every coroutine the view model launched has finished. */
    private fun settle(vm: SettingsViewModel) {
        val job = vm.viewModelScope.coroutineContext[Job]!!
        // Up to 1000 rounds with a 10 ms sleep each, about ten seconds, give work on other threads
        // time to post back to the looper.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (job.children.none { it.isActive }) return
            Thread.sleep(10)
        }
        fail("view model still busy")
    }

    private fun stored() = await { host.settings.getUserSettings() }

    @Test
    fun ageIsSavedAndLoadedByANewViewModel() {
        val vm = viewModel()
        assertEquals(UserSettings(25, false, null), stored())
        // 40.6f is stored as 40: the fraction is dropped.
        vm.updateAge(40.6f)
        settle(vm)
        assertEquals(40, stored()!!.age)
        // A second view model reads the stored age back into its state.
        assertEquals(40, viewModel().uiState.value.age)
    }

    @Test
    fun pinSetsTheLockWhichIsRefusedWithoutAPinAndChecksEntries() {
        val vm = viewModel()
        // Handler 0 asks to turn the lock on; with no PIN stored it is refused and nothing
        // changes.
        SettingsActionHandler(vm, 0)()
        settle(vm)
        assertEquals(UserSettings(25, false, null), stored())
        assertFalse(vm.uiState.value.lockEnabled)

        // Setting a PIN also turns the lock on and stores a fixed hash rather than the digits.
        await { vm.UpdatePinAction("1234") }
        assertEquals(UserSettings(25, true, "03ac674216f3e15c761ee1a5e255f067953623c8b388b4459e13f978d7c846f4"), stored())
        assertTrue(vm.uiState.value.lockEnabled && vm.uiState.value.hasPin)
        assertTrue(vm.verifyPin("1234"))
        assertFalse(vm.verifyPin("4321"))

        // Handler 1 turns the lock off and handler 0 turns it back on now that a PIN exists.
        SettingsActionHandler(vm, 1)()
        settle(vm)
        assertFalse(stored()!!.lockEnabled)
        SettingsActionHandler(vm, 0)()
        settle(vm)
        assertTrue(stored()!!.lockEnabled)
        // The PIN stays through the toggles, and a new view model loads it.
        assertTrue(viewModel().verifyPin("1234"))
    }

    @Test
    fun pinDialogsResetOnMismatchAndWrongPin() = runBlocking {
        val input = mutableStateOf("1234")
        val stage = mutableStateOf(1)
        val first = mutableStateOf("")
        val hint = mutableStateOf("设置新密码")
        val error = mutableStateOf("")
        var submitted: String? = null
        // At stage 1 the entry is kept as first, the input is cleared, and stage 2 starts with a
        // new hint.
        PinConfirmAction({ submitted = it }, input, stage, first, hint, error)
        assertEquals(listOf("", 2, "1234", "请再次输入"), listOf(input.value, stage.value, first.value, hint.value))
        input.value = "5678"
        // A different second entry resets input, stage, first and hint together and shows an error
        // that is cleared only when the action ends; nothing is submitted.
        val confirm = launch { PinConfirmAction({ submitted = it }, input, stage, first, hint, error) }
        delay(600)
        assertEquals(listOf("两次不一样哦", "", 1, "", "设置新密码"), listOf(error.value, input.value, stage.value, first.value, hint.value))
        confirm.join()
        assertEquals("", error.value)
        assertEquals(null, submitted)

        val vm = viewModel()
        await { vm.UpdatePinAction("2468") }
        val pin = mutableStateOf("1357")
        val message = mutableStateOf("")
        // A wrong PIN clears the entry and shows a message that is later cleared; the right one at
        // 288 changes neither.
        val verify = launch { PinVerifyAction(vm::verifyPin, pin, message) }
        delay(600)
        assertEquals(listOf("密码不对哦", ""), listOf(message.value, pin.value))
        verify.join()
        assertEquals("", message.value)
        pin.value = "2468"
        PinVerifyAction(vm::verifyPin, pin, message)
        assertEquals(listOf("", "2468"), listOf(message.value, pin.value))
    }

    @Test
    fun backupIsExportedClearedAndRestored() {
        val records = listOf(
            Record(timestamp = 2_000, date = "2024-01-06", note = "起飞"),
            Record(timestamp = 1_000, date = "2024-01-05"),
        )
        await { host.records.saveRecords(records) }
        val vm = viewModel()
        val uri = Uri.fromFile(File(context.cacheDir, "backup.json"))

        // With vm before context the callback writes the backup to the Uri; with context before
        // vm, as at 310, it reads one back.
        BackupPickCallback(vm.viewModelScope, vm, context)(uri)
        settle(vm)
        assertEquals("数据备份成功 ✨", ShadowToast.getTextOfLatestToast())
        // The note appears as plain text in the exported file.
        assertTrue(File(uri.path!!).readText().contains("起飞"))

        await { ClearSettingsJob(vm).run() }
        assertEquals(emptyList<Record>(), await { host.records.getAllRecords() })

        BackupPickCallback(vm.viewModelScope, context, vm)(uri)
        settle(vm)
        assertEquals("数据恢复成功 ✨", ShadowToast.getTextOfLatestToast())
        // Ids come from the database, so they are zeroed before comparing; the restored list keeps
        // the saved order, newest timestamp first.
        assertEquals(records, await { host.records.getAllRecords() }.map { it.copy(id = 0) })

        // Valid JSON that is not a list is refused with the format toast; neither it nor non-JSON
        // changes the two stored records.
        File(uri.path!!).writeText("""{"note": "not a list"}""")
        BackupPickCallback(vm.viewModelScope, context, vm)(uri)
        settle(vm)
        assertEquals("数据格式不对哦 😣", ShadowToast.getTextOfLatestToast())
        assertFalse(await { vm.importRecords("not json") })
        assertEquals(2, await { host.records.getAllRecords() }.size)
    }
}
