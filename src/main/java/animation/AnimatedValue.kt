package animation

// A value that an animation moves (the text cursor's alpha); currentValue reads it now.
fun interface AnimatedValue {
    /**
     * Read on every call, so each caller gets the value at that moment.
     */
    fun currentValue(): Any?
}
