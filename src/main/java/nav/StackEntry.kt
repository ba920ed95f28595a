package nav

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/** A destination on the back stack, with its own lifecycle. */
class StackEntry(val destination: Destination) : LifecycleOwner {
    /**
     * The registry starts at INITIALIZED; another owner must move it to STARTED.
     */
    override val lifecycle = LifecycleRegistry(this)
}
