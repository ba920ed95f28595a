package gesture;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import host.GestureHost;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.modifiers.InputSource;
import mutation.MutationGuard;

/**
 * Drag handler that runs each drag through a DragLambda inside coroutineScope.
 */
public final class DragGestureHandler implements DraggableHandler {
    public final HomeUiState dragScope;
    public final Function1 host;
    public final MutationGuard mutationGuard;

    public DragGestureHandler(GestureHost gestureHost) {
        this.host = gestureHost;
        this.dragScope = new HomeUiState(this);
        this.mutationGuard = new MutationGuard();
    }

    @Override // gesture.DraggableHandler
    public final Object drag(InputSource inputSource, Function2 composableFunction2, Continuation continuation) {
        // the drag always runs as user input, whatever source was passed in
        InputSource inputSource2 = InputSource.UserInput;
        DragLambda dragLambda = new DragLambda(this, inputSource2, composableFunction2, null);
        Object scopeResult = CoroutineScopeKt.coroutineScope(dragLambda, continuation);
        // A suspended result is passed through so the caller suspends too. A completed scope is
        // reported as Unit.
        return scopeResult == CoroutineSingletons.COROUTINE_SUSPENDED ? scopeResult : Unit.INSTANCE;
    }
}
