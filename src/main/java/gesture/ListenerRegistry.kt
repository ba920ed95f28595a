package gesture

/** The listeners registered; MultiActionLambda kind 1 takes one out when its job ends. */
class ListenerRegistry {
    val entries = mutableListOf<Listener>()
}
