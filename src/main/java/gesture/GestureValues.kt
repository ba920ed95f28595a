@file:JvmName("GestureValues")

package gesture

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Velocity

// A boxed Offset or Velocity as its packed long, for the gesture lambdas in Java.

@JvmName("unbox")
fun unbox(offset: Offset?): Offset = offset!!

@JvmName("unbox")
fun unbox(velocity: Velocity?): Velocity = velocity!!
