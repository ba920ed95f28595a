package nav

/** How a navigation pops up to its destination: with it, and saving the popped entries' state. */
class PopUpSettings {
    /**
     * Both false by default: the target stays, and popped state is dropped.
     */
    var inclusive = false
    var saveState = false
}
