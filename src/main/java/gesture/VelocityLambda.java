/*
 * Turns a Velocity value into a launched coroutine: invoke unboxes the velocity into a fresh copy
 * bound to the same GestureNode and runs it, and that copy's body starts a VelocityScopeLambda for
 * the node and velocity on the node's coroutine scope. The launch is not awaited, so invoke
 * returns Unit while that work may still be queued or running.
 */
package gesture;

import androidx.compose.ui.unit.Velocity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import reflect.TypeHelpers;

public final class VelocityLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Packed Velocity bits that invoke sets on the copy before its body runs; the constructor
     * leaves the value at 0.
     */
    public long velocity;
    public final GestureNode owner;

    public VelocityLambda(GestureNode gestureNode, Continuation continuation) {
        super(3, continuation);
        this.owner = gestureNode;
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        long j = GestureValues.unbox((Velocity) value);
        Continuation continuation = (Continuation) completion;
        VelocityLambda velocityLambda = new VelocityLambda(this.owner, continuation);
        velocityLambda.velocity = j;
        Unit unit = Unit.INSTANCE;
        velocityLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        TypeHelpers.throwOnFailure(result);
        long j = this.velocity;
        GestureNode gestureNode = this.owner;
        VelocityScopeLambda velocityScopeLambda = new VelocityScopeLambda(gestureNode, j, null);
        // CoroutineStart.DEFAULT schedules the new job right away in the node's scope, and
        // EmptyCoroutineContext adds nothing to that scope's context.
        BuildersKt.launch(gestureNode.node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, velocityScopeLambda);
        return Unit.INSTANCE;
    }
}
