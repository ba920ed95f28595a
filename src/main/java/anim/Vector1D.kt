package anim

/** One animated value as Compose's animation specs take it. */
typealias Vector1D = androidx.compose.animation.core.AnimationVector1D
