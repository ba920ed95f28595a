/*
 * Runs a fling by handing FlingLambda, built from the given float, this behavior and the
 * transform, to withContext, so that it runs with durationScale in its coroutine context.
 */
package gesture;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.ui.MotionDurationScale;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.Continuation;

public final class DefaultFlingBehavior implements FlingBehavior {
    /**
     * Added to the coroutine context of every fling this instance performs; it is fixed per
     * instance.
     */
    public final MotionDurationScale durationScale = FlingDefaults.DefaultMotionDurationScale;
    public DecayAnimationSpec<Float> decaySpec;

    public DefaultFlingBehavior(DecayAnimationSpec<Float> decaySpec) {
        this.decaySpec = decaySpec;
    }

    @Override // gesture.FlingBehavior
    public final Object performFling(FloatTransform floatTransform, float f, Continuation continuation) {
        FlingLambda flingLambda = new FlingLambda(f, this, floatTransform, null);
        return BuildersKt.withContext(this.durationScale, flingLambda, continuation);
    }
}
