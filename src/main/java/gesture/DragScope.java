package gesture;

/**
 * The drag scope DragGestureHandler gives each drag block: every drag delta goes to the handler's
 * host.
 */
public final class DragScope {
    public final DragGestureHandler handler;

    public DragScope(DragGestureHandler handler) {
        this.handler = handler;
    }

    public final void dragBy(float pixels) {
        handler.host.invoke(pixels);
    }
}
