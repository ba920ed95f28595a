package app.ui.modifiers

/** Runs the loops that UpdateLoopCoroutine and SecondaryLoopCoroutine start. */
interface StateOwner {
    /**
     * Both are suspend functions, so each loop needs a coroutine to run in.
     */
    suspend fun runUpdateLoop()
    suspend fun runSecondaryLoop()
}
