package gesture;

import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs a drag block (a suspend function of the drag scope) with a priority.
 */
public interface DraggableHandler {
    Object drag(MutatePriority priority, Function2 block, Continuation continuation);
}
