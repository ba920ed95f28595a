package gesture;

import app.ui.modifiers.InputSource;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs a drag block (a suspend function of the drag scope) with a priority.
 */
public interface DraggableHandler {
    Object drag(InputSource inputSource, Function2 block, Continuation continuation);
}
