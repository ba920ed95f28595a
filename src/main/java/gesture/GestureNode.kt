package gesture

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Velocity

/**
 * A drag gesture's node: node's coroutine scope runs the drag-stopped handling (VelocityLambda).
 */
class GestureNode(
    @JvmField val node: Modifier.Node,
    private val onDragStopped: suspend (velocity: Velocity) -> Unit,
) {
    /** Named for Java, which holds the velocity packed in a long. */
    @JvmName("dragStopped")
    suspend fun dragStopped(velocity: Velocity) = onDragStopped(velocity)
}
