package gesture;

import androidx.compose.foundation.MutatePriority;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One drag of DragGestureHandler: runs the block on the handler's drag scope under its mutator
 * mutex, so a new drag of equal or higher priority cancels the running one.
 */
public final class DragLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DragGestureHandler handler;
    public final MutatePriority priority;
    public final Function2 block;
    public int label;

    public DragLambda(DragGestureHandler handler, MutatePriority priority, Function2 block, Continuation continuation) {
        super(2, continuation);
        this.handler = handler;
        this.priority = priority;
        this.block = block;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        return new DragLambda(handler, priority, block, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((DragLambda) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (handler.mutatorMutex.mutateWith(handler.dragScope, priority, block, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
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
