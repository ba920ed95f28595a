/*
 * Runs drag blocks: drag wraps the caller's block in a DragLambda that carries this handler and
 * UserInput priority, and runs it inside coroutineScope, which returns only once the block and any
 * child coroutines it started have finished. The handler keeps the GestureHost, a DragScope built
 * around itself and a MutatorMutex as public fields.
 */
package gesture;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import host.GestureHost;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;

/**
 * Drag handler that runs each drag through a DragLambda inside coroutineScope.
 */
public final class DragGestureHandler implements DraggableHandler {
    public final DragScope dragScope;
    public final Function1 host;
    public final MutatorMutex mutatorMutex;

    public DragGestureHandler(GestureHost gestureHost) {
        this.host = gestureHost;
        // This handler is passed to DragScope before mutatorMutex is assigned, so the mutex is
        // still null while DragScope's constructor runs.
        this.dragScope = new DragScope(this);
        this.mutatorMutex = new MutatorMutex();
    }

    @Override // gesture.DraggableHandler
    public final Object drag(MutatePriority priority, Function2 composableFunction2, Continuation continuation) {
        // the drag always runs as user input, whatever source was passed in
        MutatePriority inputSource2 = MutatePriority.UserInput;
        DragLambda dragLambda = new DragLambda(this, inputSource2, composableFunction2, null);
        Object scopeResult = CoroutineScopeKt.coroutineScope(dragLambda, continuation);
        // The suspension marker is passed through so the caller suspends; any completed result is
        // replaced by Unit.
        return scopeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? scopeResult : Unit.INSTANCE;
    }
}
