package textfield

/** How a PointerTracker treats a pointer's position (for example, what it selects). */
interface PointerEventOptions
