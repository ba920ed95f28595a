package navutil

import nav.Destination
import nav.DestinationGraph

object StartDestinations {
    /** The graph's start destination, followed down through nested graphs' own start destinations. */
    fun find(graph: DestinationGraph): Destination =
        generateSequence<Destination>(graph.startDestination) { (it as? DestinationGraph)?.startDestination }.last()
}
