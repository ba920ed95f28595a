package navhost

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import nav.StackEntry

/** Keeps the entry in the visible entries while it is started. */
class EntryLifecycleObserver(private val visible: List<*>, private val entry: StackEntry) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        @Suppress("UNCHECKED_CAST")
        val list = visible as MutableList<StackEntry>
        // Checked first so a repeated start adds the entry once.
        if (event == Lifecycle.Event.ON_START && entry !in list) list += entry
        if (event == Lifecycle.Event.ON_STOP) list -= entry
    }
}
