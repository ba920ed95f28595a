package app.layout

import keys.KeyIndexMap

/**
 * Orders items by their keys' indices in map: kinds 0 and 1 ascending (items after the viewport,
 * nearest first), kinds 2 and 3 descending (items before it, nearest first).
 */
class KeyIndexComparator(private val map: KeyIndexMap, private val kind: Int) : Comparator<LazyListMeasuredItem> {
    override fun compare(a: LazyListMeasuredItem, b: LazyListMeasuredItem): Int {
        val ascending = map.getIndex(a.key).compareTo(map.getIndex(b.key))
        // Any kind of 2 or more gets the reversed order. Equal indices still give 0.
        return if (kind < 2) ascending else -ascending
    }
}
