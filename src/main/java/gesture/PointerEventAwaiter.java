package gesture;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEventPass;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class PointerEventAwaiter {
    private PointerEventAwaiter() {
    }

    /**
     * Suspends until the scope's next pointer event (main pass) and returns it. On resumption
     * PointerEventContinuation calls back with its own state.
     */
    public static Object awaitPointerEvent(AwaitPointerEventScope scope, Continuation continuation) {
        PointerEventContinuation frame;
        if (continuation instanceof PointerEventContinuation && (((PointerEventContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PointerEventContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PointerEventContinuation(continuation);
        }
        Object result = frame.result;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                frame.scope = scope;
                frame.label = 1;
                result = scope.awaitPointerEvent(PointerEventPass.Main, frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return result;
    }
}
