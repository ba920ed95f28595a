package gesture

/** An entry of a ListenerRegistry. */
interface Listener
