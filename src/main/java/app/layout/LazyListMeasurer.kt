/*
 * Tracks laid-out list items by key between passes and places extra items around the visible ones.
 * Each placeAndMeasure call swaps in the source's current key-to-index map. It works out which
 * tracked keys are no longer positioned and sorts the working lists by key index. Front items are
 * positioned before the first visible item and back items after the last, then both are spliced
 * into positionedItems. The working sets are emptied at the end so the next pass starts clean.
 */
package app.layout

import androidx.compose.ui.unit.IntOffset

import keys.EmptyKeyIndexMap
import keys.KeyIndexMap

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class LazyListMeasurer {
    /**
     * Holds the map from the previous call. Each call reads it first and then replaces it, with
     * EmptyKeyIndexMap when nothing is tracked.
     */
    var pendingPlacement: KeyIndexMap? = null
    val itemsByKey = LinkedHashMap<Any?, ItemInfo>()
    val keysToRemove = LinkedHashSet<Any?>()

    val headItems = ArrayList<LazyListMeasuredItem>()
    val tailItems = ArrayList<LazyListMeasuredItem>()
    val frontItems = ArrayList<LazyListMeasuredItem>()
    val backItems = ArrayList<LazyListMeasuredItem>()

    fun placeAndMeasure(
        currentFirstItemScrollOffset: Int,
        layoutWidth: Int,
        layoutHeight: Int,
        positionedItems: ArrayList<LazyListMeasuredItem>,
        itemProvider: MeasuredItemProvider,
        isVertical: Boolean,
        reverseLayout: Boolean,
        animationEnabled: Boolean,
    ) {
        val currentPlacement = pendingPlacement
        val keyIndexMap = itemProvider.source.keyIndexMap
        pendingPlacement = keyIndexMap
        for (i in 0 until positionedItems.size) {
            val item = positionedItems[i]
            val placeables = item.placeables
            for (j in 0 until placeables.size) {
                placeables[j].parentData
            }
        }
        // With nothing tracked, the method returns here and leaves positionedItems unchanged.
        if (itemsByKey.isEmpty()) {
            itemsByKey.clear()
            pendingPlacement = EmptyKeyIndexMap
            return
        }
        positionedItems.firstOrNull()?.index
        val mainAxisLayoutSize = if (isVertical) layoutHeight else layoutWidth
        if (isVertical) {
            IntOffset(0, currentFirstItemScrollOffset)
        } else {
            IntOffset(currentFirstItemScrollOffset, 0)
        }
        // True when the layout is reversed or animation is off. It gates the head and tail sorting
        // and the abortPlacement calls below.
        val canApply = reverseLayout || !animationEnabled

        // Example: tracked keys {a, b, c} and positioned items b and c leave keysToRemove {a}, and
        // itemsByKey keeps only a.
        keysToRemove.addAll(itemsByKey.keys)
        for (i in 0 until positionedItems.size) {
            val item = positionedItems[i]
            keysToRemove.remove(item.key)
            val placeables = item.placeables
            for (j in 0 until placeables.size) {
                placeables[j].parentData
            }
            itemsByKey.remove(item.key)
        }

        val tailRemoved = tailItems
        val headRemoved = headItems
        if (canApply && currentPlacement != null) {
            if (headRemoved.size > 1) {
                headRemoved.sortWith(KeyIndexComparator(currentPlacement, 2))
            }
            if (headRemoved.size > 0) {
                val firstHead = headRemoved[0]
                val start = 0 - firstHead.mainAxisSizeWithSpacings
                itemsByKey.getValue(firstHead.key)
                val offset = firstHead.getOffset(0)
                if (firstHead.isVertical) {
                    offset.copy(y = start)
                } else {
                    offset.copy(x = start)
                }
                throw NullPointerException()
            }
            if (tailRemoved.size > 1) {
                tailRemoved.sortWith(KeyIndexComparator(currentPlacement, 0))
            }
            if (tailRemoved.size > 0) {
                val lastTail = tailRemoved[0]
                lastTail.mainAxisSizeWithSpacings
                itemsByKey.getValue(lastTail.key)
                val offset = lastTail.getOffset(0)
                if (lastTail.isVertical) {
                    offset.copy(y = mainAxisLayoutSize)
                } else {
                    offset.copy(x = mainAxisLayoutSize)
                }
                throw NullPointerException()
            }
        }

        // A key still found in keyIndexMap marks its item keptForAnimation. A key reported as -1
        // is dropped from itemsByKey.
        for (key in keysToRemove) {
            val index = keyIndexMap.getIndex(key)
            if (index != -1) {
                itemProvider.getItem(index).keptForAnimation = true
                itemsByKey.getValue(key)
                throw NullPointerException()
            }
            itemsByKey.remove(key)
        }

        if (frontItems.size > 1) {
            frontItems.sortWith(KeyIndexComparator(keyIndexMap, 3))
        }
        // Front offsets count backwards from 0, or from the first positioned item when reversed.
        // Example: sizes 40 then 60 give offsets -40 and -100.
        var currentMainAxisOffset = 0
        for (i in 0 until frontItems.size) {
            val item = frontItems[i]
            currentMainAxisOffset += item.mainAxisSizeWithSpacings
            val offset = if (reverseLayout) {
                positionedItems.first().offset - currentMainAxisOffset
            } else {
                0 - currentMainAxisOffset
            }
            item.position(offset, layoutWidth, layoutHeight)
            if (canApply) {
                abortPlacement(item)
                throw NullPointerException()
            }
        }
        if (backItems.size > 1) {
            backItems.sortWith(KeyIndexComparator(keyIndexMap, 1))
        }
        // Back offsets start at the layout's main-axis size, or at the end of the last positioned
        // item when reversed. Example: a size of 800 with items of 50 and 70 gives 800 and 850.
        currentMainAxisOffset = 0
        for (i in 0 until backItems.size) {
            val item = backItems[i]
            val offset = if (reverseLayout) {
                val last = positionedItems.last()
                last.offset + last.mainAxisSizeWithSpacings + currentMainAxisOffset
            } else {
                mainAxisLayoutSize + currentMainAxisOffset
            }
            currentMainAxisOffset += item.mainAxisSizeWithSpacings
            item.position(offset, layoutWidth, layoutHeight)

            if (canApply) {
                abortPlacement(item)
                throw NullPointerException()
            }
        }
        // Front items were placed nearest first, so reversing them keeps positionedItems ordered
        // by offset after the prepend.
        frontItems.reverse()
        positionedItems.addAll(0, frontItems)
        positionedItems.addAll(backItems)
        // clean
        headRemoved.clear()
        tailRemoved.clear()
        frontItems.clear()
        backItems.clear()
        keysToRemove.clear()
    }

    // Always ends in a NullPointerException.
    fun abortPlacement(item: LazyListMeasuredItem) {
        itemsByKey.getValue(item.key)
        throw NullPointerException()
    }
}
