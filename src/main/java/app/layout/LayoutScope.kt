package app.layout

import androidx.compose.ui.unit.LayoutDirection

/** A measure scope that lays out through its placer. */
interface LayoutScope : LayoutScopeHolder {
    /**
     * Every layout in this scope goes through this placer. The scope has no other member.
     */
    val placer: Placer

    fun interface Placer {
        /** A layout of the given size and direction, placing its children with placement. */
        fun layout(width: Int, height: Int, direction: LayoutDirection, placement: Function1<*, *>): Any
    }
}
