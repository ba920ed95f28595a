package host;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the drag deltas (pixels) of a DragGestureHandler.
 */
public interface GestureHost extends Function1<Float, Unit> {
}
