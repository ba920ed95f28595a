@file:JvmName("a2_2")

package x

import kotlin.math.ceil
import kotlin.math.roundToInt

/** A layout size in float pixels as whole pixels, rounded up. */
@JvmName("a")
fun Float.ceilToIntPx(): Int = ceil(this).roundToInt()
