/*
 * A single suspend-lambda class whose kind field selects one of four bodies, each taking a
 * receiver, a value and a continuation. invoke casts its arguments by kind, builds a fresh
 * instance with the continuation, runs that instance's invokeSuspend at once, then returns Unit
 * without waiting on anything. For every kind, invokeSuspend passes the incoming result to
 * TypeHelpers.throwOnFailure and returns Unit.
 */
package gesture;

import androidx.compose.ui.geometry.Offset;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import reflect.TypeHelpers;

public final class GestureSuspendLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Kinds 0, 1 and 2 expect a CoroutineScope receiver; any other value expects a GestureContext
     * receiver.
     */
    public final int kind;

    public GestureSuspendLambda(int kind, Continuation continuation) {
        // Arity 3 matches the receiver, value and continuation arguments of invoke.
        super(3, continuation);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object completion) {
        int i = kind;
        Unit unit = Unit.INSTANCE;
        // The casts reject wrong argument types with ClassCastException before any work is done:
        // the value must be an Offset for kind 0, kind 2 and the default, and a Number for kind 1.
        switch (i) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) receiver;
                GestureValues.unbox((Offset) value);
                Continuation continuation = (Continuation) completion;
                // The new instance takes the same kind as this one: 0 here, and 2 in the matching
                // block for kind 2.
                switch (i) {
                    case 0: {
                        GestureSuspendLambda gestureSuspendLambda = new GestureSuspendLambda(0, continuation);
                        // Its return value is ignored; invoke reports Unit either way.
                        gestureSuspendLambda.invokeSuspend(unit);
                        break;
                    }
                    default: {
                        GestureSuspendLambda gestureSuspendLambda = new GestureSuspendLambda(2, continuation);
                        gestureSuspendLambda.invokeSuspend(unit);
                        break;
                    }
                }
                return unit;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) receiver;
                ((Number) value).floatValue();
                Continuation continuation = (Continuation) completion;
                GestureSuspendLambda gestureSuspendLambda = new GestureSuspendLambda(1, continuation);
                gestureSuspendLambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope) receiver;
                GestureValues.unbox((Offset) value);
                Continuation continuation = (Continuation) completion;
                switch (i) {
                    case 0: {
                        GestureSuspendLambda gestureSuspendLambda = new GestureSuspendLambda(0, continuation);
                        gestureSuspendLambda.invokeSuspend(unit);
                        break;
                    }
                    default: {
                        GestureSuspendLambda gestureSuspendLambda = new GestureSuspendLambda(2, continuation);
                        gestureSuspendLambda.invokeSuspend(unit);
                        break;
                    }
                }
                return unit;
            }
            default: {
                GestureContext gestureContext = (GestureContext) receiver;
                GestureValues.unbox((Offset) value);
                Continuation continuation = (Continuation) completion;
                GestureSuspendLambda gestureSuspendLambda = new GestureSuspendLambda(3, continuation);
                gestureSuspendLambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // No branch suspends, so every call completes in one step and returns Unit.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                TypeHelpers.throwOnFailure(result);
                break;
            case 1:
                TypeHelpers.throwOnFailure(result);
                break;
            case 2:
                TypeHelpers.throwOnFailure(result);
                break;
            default:
                TypeHelpers.throwOnFailure(result);
                break;
        }
        return unit;
    }
}
