package host

import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import com.lorsatra.MainActivity
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Host

/**
 * The start (README): the host's part only. Installs the key-store stand-in, runs MainActivity under
 * Robolectric, shows its content in an ImageComposeScene and writes what it shows to a PNG. Left out of
 * the normal test run; `mvn -q -B test -Dtest=Launch` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class Launch {
    @Test
    fun start() {
        Host.installKeyStore()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // 800x1600 px at density 2 is a 400x800 dp screen; this fails here if the activity set no
        // content.
        val scene = ImageComposeScene(800, 1600, Density(2f), Dispatchers.Main, activity.content!!)
        try {
            // Two seconds of frames, the main looper moving with them, while the screen loads its data.
            var nanos = 0L
            // 120 frames of 16 ms give about 1.9 s of frame time; the sleep lets other threads
            // make progress in real time.
            repeat(120) {
                shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
                nanos += 16_000_000
                scene.render(nanos)
            }
            val file = File("target/lorsatra.png")
            // Renders once more at the last frame time to get the image that is written.
            file.writeBytes(scene.render(nanos).encodeToData()!!.bytes)
            println("Screen written to " + file.absolutePath)
        } finally {
            scene.close()
        }
    }
}
