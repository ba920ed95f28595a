/*
 * position fills a per-placeable offset list from the item's start, and getOffset reads it back by
 * placeable index, so getOffset must follow a position call.
 */
package app.layout

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

/** A measured lazy-list item: its placeables stacked along the main axis from its offset. */
class LazyListMeasuredItem(
    val index: Int,
    val key: Any?,
    val placeables: List<Placeable>,
    val isVertical: Boolean,
    val mainAxisSizeWithSpacings: Int,
) {
    var offset = 0
        private set
    var keptForAnimation = false
    private val offsets = ArrayList<IntOffset>()

    /**
     * Each placeable starts where the previous one ended on the main axis: vertical, offset 10,
     * heights 20 and 30 give (0,10) and (0,30).
     */
    fun position(offset: Int, layoutWidth: Int, layoutHeight: Int) {
        this.offset = offset
        offsets.clear()
        var main = offset
        for (placeable in placeables) {
            offsets += if (isVertical) IntOffset(0, main) else IntOffset(main, 0)
            main += if (isVertical) placeable.height else placeable.width
        }
    }

    fun getOffset(index: Int) = offsets[index]
}
