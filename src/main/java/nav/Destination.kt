package nav

/** A screen of the navigation graph; parent is the graph that holds it. */
open class Destination(val id: Int) {
    /**
     * Null until a graph takes this destination, so the root graph's stays null.
     */
    var parent: DestinationGraph? = null
}
