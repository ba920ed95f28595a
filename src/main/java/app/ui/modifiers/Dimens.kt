package app.ui.modifiers

/**
 * With margin 16, PaddingMeasure changes a size by 32 dp.
 */
object Dimens {
    /** In dp; PaddingMeasure pads or shrinks by twice this. */
    const val margin = 16
}
