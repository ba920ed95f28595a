package app.layout

import keys.KeyIndexMap

/** Measures a lazy list's item at an index; its source maps the items' keys to indices. */
interface MeasuredItemProvider {
    val source: Source

    /**
     * Takes a position in the list; keyIndexMap translates keys into such positions.
     */
    fun getItem(index: Int): LazyListMeasuredItem

    interface Source {
        val keyIndexMap: KeyIndexMap
    }
}
