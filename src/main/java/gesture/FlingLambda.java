package gesture;

import androidx.compose.animation.core.AnimationConstants;
import androidx.compose.animation.core.AnimationScope;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.AnimationStateKt;
import androidx.compose.animation.core.SuspendAnimationKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.CancellationException;

/**
 * The fling DefaultFlingBehavior runs: a decay animation from the initial velocity whose every
 * frame scrolls its change through the transform. It stops early when the transform takes less
 * than the change, and completes with the velocity left (the initial one when it is too slow to
 * fling).
 */
public final class FlingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final float initialVelocity;
    public final DefaultFlingBehavior behavior;
    public final FloatTransform floatTransform;
    public int label;
    public float velocityLeft;
    public float lastValue;
    public AnimationState animationState;

    public FlingLambda(float initialVelocity, DefaultFlingBehavior behavior, FloatTransform floatTransform, Continuation continuation) {
        super(2, continuation);
        this.initialVelocity = initialVelocity;
        this.behavior = behavior;
        this.floatTransform = floatTransform;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new FlingLambda(initialVelocity, behavior, floatTransform, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((FlingLambda) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                if (Math.abs(initialVelocity) <= 1f) {
                    return initialVelocity;
                }
                velocityLeft = initialVelocity;
                lastValue = 0f;
                animationState = AnimationStateKt.AnimationState(0f, initialVelocity, AnimationConstants.UnspecifiedTime, AnimationConstants.UnspecifiedTime, false);
                label = 1;
                try {
                    if (SuspendAnimationKt.animateDecay(animationState, behavior.decaySpec, false, this::onFrame, this) == suspended) {
                        return suspended;
                    }
                } catch (CancellationException e) {
                    velocityLeft = (Float) animationState.getVelocity();
                }
                break;
            case 1:
                try {
                    ResultKt.throwOnFailure(result);
                } catch (CancellationException e) {
                    velocityLeft = (Float) animationState.getVelocity();
                }
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return velocityLeft;
    }

    private Unit onFrame(AnimationScope scope) {
        float value = (Float) scope.getValue();
        float delta = value - lastValue;
        float consumed = floatTransform.transform(delta);
        lastValue = value;
        velocityLeft = (Float) scope.getVelocity();
        // half a pixel allows for rounding
        if (Math.abs(delta - consumed) > 0.5f) {
            scope.cancelAnimation();
        }
        return Unit.INSTANCE;
    }
}
