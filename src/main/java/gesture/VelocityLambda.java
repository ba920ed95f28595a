package gesture;

import androidx.compose.ui.unit.Velocity;
import common.Utils;
import concurrency.CoroutineScope;
import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.ComposableFunction3;
import intrinsics.CoroutineSingletons;
import reflect.TypeHelpers;

public final class VelocityLambda extends SuspendLambda implements ComposableFunction3 {
    public long velocity;
    public final GestureNode owner;

    public VelocityLambda(GestureNode gestureNode, Continuation continuation) {
        super(3, continuation);
        this.owner = gestureNode;
    }

    /**
     * Unboxes the Velocity into its packed long and hands it to a fresh instance bound to the
     * caller's continuation. Returns Unit without waiting.
     */
    @Override
    public final Object invoke(Object receiver, Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        long j = ((Velocity) value).unbox_impl();
        Continuation continuation = (Continuation) completion;
        VelocityLambda velocityLambda = new VelocityLambda(this.owner, continuation);
        velocityLambda.velocity = j;
        Unit unit = Unit.INSTANCE;
        velocityLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * The work is launched on the node's own coroutine scope, not the caller's. This lambda
     * completes at once and does not wait for that work.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        TypeHelpers.throwOnFailure(result);
        long j = this.velocity;
        GestureNode gestureNode = this.owner;
        VelocityScopeLambda velocityScopeLambda = new VelocityScopeLambda(gestureNode, j, null);
        Utils.launch(gestureNode.node.getCoroutineScope(), null, 0, velocityScopeLambda, 3);
        return Unit.INSTANCE;
    }
}
