package testing

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asComposeCanvas
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.PlatformContext
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.scene.CanvasLayersComposeScene
import androidx.compose.ui.scene.ComposeSceneContext
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import org.jetbrains.skia.Color
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Surface
import org.robolectric.Shadows.shadowOf

/**
 * A phone-sized Compose Desktop scene (400 x 800 dp at density 2): what ImageComposeScene does, plus the
 * semantics owners for finding nodes (ImageComposeScene.roots is unimplemented in 1.7.3). Its clock moves in
 * step with Robolectric's paused main looper, so Dispatchers.Main work (view models, effects' delays)
 * progresses with the frames.
 */
@OptIn(ExperimentalComposeUiApi::class, InternalComposeUiApi::class)
class Scene(content: @Composable () -> Unit) : AutoCloseable {
    /**
     * Kept in the order owners appear, so dialogs' layers come after the main content and node()
     * takes the last match as the topmost.
     */
    private val owners = LinkedHashSet<SemanticsOwner>()
    private val platform = object : PlatformContext by PlatformContext.Empty {
        override val windowInfo = object : WindowInfo {
            override val isWindowFocused = true
            // 800 x 1600 px is 400 x 800 dp at density 2, matching the scene and surface sizes.
            override val containerSize = IntSize(800, 1600)
        }
        override val semanticsOwnerListener = object : PlatformContext.SemanticsOwnerListener {
            override fun onSemanticsOwnerAppended(semanticsOwner: SemanticsOwner) { owners += semanticsOwner }
            override fun onSemanticsOwnerRemoved(semanticsOwner: SemanticsOwner) { owners -= semanticsOwner }
            override fun onSemanticsChange(semanticsOwner: SemanticsOwner) {}
            override fun onLayoutChange(semanticsOwner: SemanticsOwner, semanticsNodeId: Int) {}
        }
    }
    /**
     * Coroutines run on Main, which only advances when frame() idles the paused looper.
     */
    private val scene = CanvasLayersComposeScene(Density(2f), size = IntSize(800, 1600), coroutineContext = Dispatchers.Main,
        composeSceneContext = object : ComposeSceneContext { override val platformContext get() = platform })
    private val surface = Surface.makeRasterN32Premul(800, 1600)
    private var nanos = 0L

    init {
        scene.setContent(content)
        // One frame right away, so the first composition exists before a test looks for nodes.
        frame()
    }

    /** Runs the main looper and renders [n] frames, each 16 ms later on both clocks. */
    fun frame(n: Int = 1) = repeat(n) {
        // Main-thread work that is due runs first, so this frame shows its results at the new
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
        // 16 ms in nanoseconds; the first frame renders at 16 ms, the third at 48 ms.
        nanos += 16_000_000
        // Without clearing, the previous frame's pixels would show through in the PNG.
        surface.canvas.clear(Color.WHITE)
        scene.render(surface.canvas.asComposeCanvas(), nanos)
    }

    /** Renders frames until [condition] holds; fails after [millis] ms of wall time (other threads' work). */
    fun waitUntil(millis: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (true) {
            frame()
            // Checked after a frame, so at least one frame renders even if the condition already
            // holds.
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $millis ms; on screen: ${texts()}" }
            Thread.sleep(5)
        }
    }

    /** Renders frames until the texts on screen stay the same for [quietMillis] ms of wall time (at most [millis]). */
    fun settle(quietMillis: Long = 500, millis: Long = 10_000) {
        val end = System.currentTimeMillis() + millis
        var last = texts()
        var since = System.currentTimeMillis()
        // Reaching millis ends the loop without an error, unlike waitUntil.
        while (System.currentTimeMillis() - since < quietMillis && System.currentTimeMillis() < end) {
            frame()
            Thread.sleep(5)
            texts().let { if (it != last) { last = it; since = System.currentTimeMillis() } }
        }
    }

    /** Every semantics node (unmerged), dialogs' layers last. */
    fun nodes(): List<SemanticsNode> = owners.flatMap { it.getAllSemanticsNodes(false) }

    private fun labels(node: SemanticsNode) = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
        listOfNotNull(node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text) +
        node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }

    /** All texts and content descriptions on screen. */
    fun texts(): List<String> = nodes().flatMap(::labels)

    /** The (topmost) node whose text or content description is exactly [text]. */
    fun node(text: String): SemanticsNode =
        nodes().lastOrNull { text in labels(it) } ?: error("no node \"$text\"; on screen: ${texts()}")

    /** The (topmost) node matching [predicate], e.g. { SemanticsProperties.ProgressBarRangeInfo in it.config }. */
    fun node(predicate: (SemanticsNode) -> Boolean): SemanticsNode = nodes().last(predicate)

    fun click(text: String) = click(node(text))

    /** Presses and releases at the node's centre, then renders a frame. */
    fun click(node: SemanticsNode) {
        val at = node.boundsInWindow.center
        pointer(PointerEventType.Press, at)
        // A frame after each event lets its effects compose before the next event.
        frame()
        pointer(PointerEventType.Release, at)
        frame()
    }

    private fun pointer(type: PointerEventType, at: Offset) =
        scene.sendPointerEvent(type, at, timeMillis = nanos / 1_000_000, type = PointerType.Touch)

    /** Writes the last frame into a PNG [file] and returns it. */
    fun png(file: File): File {
        // writeBytes fails when the directory is missing.
        file.absoluteFile.parentFile.mkdirs()
        // A null encoding fails here as a NullPointerException.
        surface.makeImageSnapshot().use { file.writeBytes(it.encodeToData(EncodedImageFormat.PNG)!!.bytes) }
        return file
    }

    override fun close() {
        scene.close()
        surface.close()
    }
}

/** A scene showing what the activity gave setContent. */
fun ComponentActivity.scene() = Scene(content ?: error("setContent was not called"))
