/*
 * A two-argument suspend lambda bound to one ModifierNode: invoke makes a copy through create and
 * runs it at once, and the body marks the node invalidated and completes its updateHandle.
 */
package gesture;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import reflect.TypeHelpers;

public final class StateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared with every copy made by create, so all copies act on the same node.
     */
    public final ModifierNode state;

    public StateUpdateLambda(ModifierNode modifierNode, Continuation continuation) {
        super(2, continuation);
        this.state = modifierNode;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new StateUpdateLambda(this.state, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) receiver;
        // Each call runs on a new copy tied to the given continuation; the body is not waited on
        // and Unit is returned.
        StateUpdateLambda stateUpdateLambda = (StateUpdateLambda) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        stateUpdateLambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * Sets the invalidated flag before the update handle is completed, so the flag is
     * already set during that call.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The result goes through TypeHelpers.throwOnFailure before the node changes, so an
        // exception there leaves invalidated untouched.
        TypeHelpers.throwOnFailure(result);
        ModifierNode modifierNode = this.state;
        modifierNode.invalidated = true;
        modifierNode.updateHandle.complete();
        return Unit.INSTANCE;
    }
}
