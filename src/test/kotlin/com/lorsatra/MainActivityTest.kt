/*
 * Robolectric tests that drive MainActivity through a scene that finds and clicks texts. One test
 * walks the navigation bar across home, statistics and settings, and checks that records cleared
 * in settings show as zero when home is opened again. The other stores a PIN hash and checks that
 * the lock screen comes first and that the right digits open home.
 */
package com.lorsatra

import com.lorsatra.domain.model.UserSettings
import java.security.MessageDigest
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Host
import testing.scene

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Builds and fully sets up the activity, then wraps it in a scene for finding and clicking
     * texts.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().scene()

    @Test
    fun navigationBarReachesStatisticsAndSettings() {
        val host = Host()
        start().use { screen ->
            screen.waitUntil { "本周概览" in screen.texts() }
            // Tapping the takeoff button stores one record, so the weekly summary moves to 1.
            screen.click("起飞")
            screen.waitUntil { screen.texts().any { it.startsWith("本周 1 次") } }
            screen.click("统计")
            screen.waitUntil { "📅 本月发射足迹" in screen.texts() }
            screen.click("设置")
            screen.waitUntil { "密码锁" in screen.texts() }
            // Home reloads its overview when shown again: the cleared records show at once.
            screen.click("清空记录")
            // Waits until the stored records are actually empty before going back to home.
            screen.waitUntil { Host.await { host.records.getAllRecords() }.isEmpty() }
            screen.click("首页")
            screen.waitUntil { screen.texts().any { it.startsWith("本周 0 次") } }
        }
    }

    @Test
    fun lockAsksForThePinBeforeTheScreensAndTheRightOneOpensHome() {
        val host = Host()
        // The PIN is saved as the lowercase hex SHA-256 digest of "1234".
        val hash = MessageDigest.getInstance("SHA-256").digest("1234".toByteArray()).joinToString("") { "%02x".format(it) }
        Host.await { host.settings.saveUserSettings(UserSettings(25, true, hash)) }
        start().use { screen ->
            screen.waitUntil { "验证密码 🔒" in screen.texts() }
            // The navigation bar's statistics entry isn't shown while the lock is up.
            assertFalse("统计" in screen.texts())
            "1234".forEach { screen.click(it.toString()) }
            screen.waitUntil { "本周概览" in screen.texts() && "统计" in screen.texts() }
        }
    }
}
