/*
 * Continuation object that stores a label, a pointer-event scope and the last result, and on
 * resume calls PointerEventAwaiter.awaitPointerEvent with a null scope and itself.
 */
package gesture;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class PointerEventContinuation extends ContinuationImpl {
    public int label;
    public AwaitPointerEventScope scope;
    public Object result;

    public PointerEventContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label while keeping its lower bits, after saving the incoming
        // result.
        this.label |= Integer.MIN_VALUE;
        return PointerEventAwaiter.awaitPointerEvent(null, this);
    }
}
