/*
 * Runs the settings jobs through SettingsScreen shown in a Scene over a Robolectric
 * ComponentActivity. It moves the age slider, sets a PIN by tapping the digit keys twice, and
 * turns the lock off through a PIN prompt. It then exports, clears and restores through document
 * pickers whose results the test feeds back via the activity's shadow. Each step waits on screen
 * text or stored state, since repository work completes on other threads.
 */
package settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.google.gson.Gson
import com.lorsatra.domain.model.Record
import com.lorsatra.ui.screens.settings.SettingsScreen
import com.lorsatra.ui.screens.settings.SettingsViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.Host
import testing.Host.Companion.await
import testing.Scene
import testing.scene

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    private val host = Host()
    private val vm = SettingsViewModel(host.settings, host.records, Gson())
    /**
     * The screen is set on this activity, so launches started by its clicks are recorded on this
     * activity's shadow.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * The last node carrying a toggle state is taken as the lock switch; a later toggleable node
     * would be picked instead.
     */
    private fun Scene.lockSwitch() = node { SemanticsProperties.ToggleableState in it.config }.config[SemanticsProperties.ToggleableState]
    /**
     * Each digit is a key labelled with that digit, clicked in order.
     */
    private fun Scene.pin(digits: String) = digits.forEach { click(it.toString()) }
    private fun stored() = await { host.settings.getUserSettings()!! }

    // Picks [file] as the document of the launcher just started by a click.
    private fun pick(s: Scene, row: String, file: File, action: String) {
        s.click(row)
        // Takes the launch the click just started; receiveResult answers that same intent with
        // RESULT_OK and the file's Uri.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(action, started.intent.action)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun settingsJobsThroughTheScreen() {
        val records = listOf(Record(timestamp = 1L, date = "2024-01-05", note = "起飞"), Record(timestamp = 2L, date = "2024-01-06"))
        await { host.records.saveRecords(records) }
        activity.setContent { MaterialTheme { SettingsScreen(vm) } }
        activity.scene().use { s ->
            s.waitUntil { "年龄: 25 岁" in s.texts() }
            // Drives the slider through its SetProgress action; the label showing 40 confirms the
            // fraction is dropped.
            s.node { SemanticsActions.SetProgress in it.config }.config[SemanticsActions.SetProgress].action!!(40.6f)
            s.waitUntil { "年龄: 40 岁" in s.texts() }
            assertEquals(40, stored().age)

            // A PIN entered twice turns the lock on.
            s.click("设置密码")
            s.pin("1234")
            s.waitUntil { "请再次输入" in s.texts() }
            s.pin("1234")
            s.waitUntil { s.lockSwitch() == ToggleableState.On }
            assertTrue(stored().lockEnabled)
            // Comparing with vm.hashPin keeps the test independent of the hash's value.
            assertEquals(vm.hashPin("1234"), stored().pinHash)

            // Turning it off asks for the PIN; a wrong one is refused first.
            s.click("密码锁")
            // 0000 is wrong, so the prompt refuses it and the switch stays on.
            s.pin("0000")
            s.waitUntil { "密码不对哦" in s.texts() }
            assertEquals(ToggleableState.On, s.lockSwitch())
            s.pin("1234")
            s.waitUntil { s.lockSwitch() == ToggleableState.Off }
            assertTrue(!stored().lockEnabled)

            // Export, clear, restore the file.
            val file = File.createTempFile("backup", ".json")
            pick(s, "导出备份", file, Intent.ACTION_CREATE_DOCUMENT)
            // The export finishes off the main thread; a non-empty file shows it is done.
            s.waitUntil { file.length() > 0 }
            s.click("清空记录")
            s.waitUntil { await { host.records.getAllRecords() }.isEmpty() }
            pick(s, "恢复备份", file, Intent.ACTION_OPEN_DOCUMENT)
            s.waitUntil { ShadowToast.getTextOfLatestToast() == "数据恢复成功 ✨" }
            // Only notes are compared, ordered by timestamp, since ids change on restore and read
            // order is not asserted here.
            assertEquals(records.map { it.note }, await { host.records.getAllRecords() }.sortedBy { it.timestamp }.map { it.note })
        }
    }
}
