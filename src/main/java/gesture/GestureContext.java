package gesture;

/**
 * Receiver of a press gesture's callbacks (GestureSuspendLambda's kind 3).
 */
public interface GestureContext {
}
