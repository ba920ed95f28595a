package keys

/** The index of an item's key in a lazy list; -1 when the key is not there. */
fun interface KeyIndexMap {
    /**
     * A fun interface, so a lambda like KeyIndexMap { 0 } can serve.
     */
    fun getIndex(key: Any?): Int
}
