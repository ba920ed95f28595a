package gesture;

/**
 * The drag scope DragGestureHandler gives each drag block: every drag delta goes to the handler's
 * host.
 */
public final class HomeUiState {
    public final DragGestureHandler handler;

    public HomeUiState(DragGestureHandler handler) {
        this.handler = handler;
    }

    public final void dragBy(float pixels) {
        handler.host.invoke(pixels);
    }
}
