package app.layout

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D

/** Holds a scroll offset that ResetScrollAnimation springs back to 0. */
class ResetScrollOwner(val offsetAnimation: AnimationState<Float, AnimationVector1D>)
