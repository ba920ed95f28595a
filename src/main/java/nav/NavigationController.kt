package nav

/** The graph navigated and the back stack, last entry current. */
class NavigationController(private val graph: DestinationGraph) {
    /**
     * Empty at start; the graph's start destination is not pushed here.
     */
    val backQueue = ArrayDeque<StackEntry>()

    fun graph() = graph
}
