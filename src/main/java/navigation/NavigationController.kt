package navigation

import android.os.Bundle

// An entry of a back stack: the destination it shows.
class BackStackEntry(val destination: Any?)

// Keeps the back stack of entries.
class NavigationController {
    val backStack = ArrayList<BackStackEntry>()

    /**
     * Puts the entries navigated before the entry, then the entry itself, on the back stack, each
     * once.
     */
    fun addEntryToBackStack(destination: Any?, args: Bundle?, entry: BackStackEntry, entries: List<Any?>) {
        // Items that aren't entries are skipped; order is kept, and an entry already present stays
        // where it was.
        for (e in entries + entry) if (e is BackStackEntry && e !in backStack) backStack.add(e)
    }
}
