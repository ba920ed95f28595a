package host

import androidx.activity.ComponentActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.scene

/**
 * The start (README): the host's part only. Runs com.lorsatra.MainActivity under Robolectric, shows
 * its content in a Compose scene and writes what it shows to a PNG. Left out of the normal test run;
 * `mvn -q -B test -Dtest=Launch` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        // LEAD: install the "AndroidKeyStore" stand-in here, e.g. testing.installKeyStore() (src/test/kotlin/testing/Host.kt)
        @Suppress("UNCHECKED_CAST")
        val main = Class.forName("com.lorsatra.MainActivity") as Class<out ComponentActivity>
        Robolectric.buildActivity(main).setup().get().scene().use { scene ->
            scene.settle()
            println("Screen written to " + scene.png(File("target/lorsatra.png")).absolutePath)
        }
    }
}
