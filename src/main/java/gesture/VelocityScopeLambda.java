package gesture;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Launched on a GestureNode's scope: hands the drag's end velocity to the node.
 */
public final class VelocityScopeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GestureNode owner;
    public final long velocity;
    public int label;

    public VelocityScopeLambda(GestureNode owner, long velocity, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.velocity = velocity;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new VelocityScopeLambda(owner, velocity, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((VelocityScopeLambda) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (owner.dragStopped(velocity, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
