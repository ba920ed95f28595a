package gesture;

import kotlin.coroutines.Continuation;

/**
 * Runs a fling: moves content through the transform from an initial velocity (pixels per second)
 * and completes with the velocity left.
 */
public interface FlingBehavior {
    Object performFling(FloatTransform floatTransform, float initialVelocity, Continuation continuation);
}
