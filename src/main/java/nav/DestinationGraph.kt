package nav

/** A destination made of others, entered at its start destination. */
class DestinationGraph(id: Int, val startDestination: Destination, vararg others: Destination) : Destination(id) {
    /**
     * Claims every child, overwriting a parent that an earlier graph had set.
     */
    init {
        startDestination.parent = this
        others.forEach { it.parent = this }
    }
}
