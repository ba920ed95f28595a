package lazylayout

/** Gives a lazy grid's line at an index: its first item's index and each item's span in slots. */
fun interface LazyItemProvider {
    /**
     * The index counts lines, not items; firstIndex maps back to items.
     */
    fun lineAt(index: Int): Line

    class Line(val firstIndex: Int, val spans: List<Span>)

    class Span(val packed: Long)
}
