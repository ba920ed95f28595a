/*
 * Behaves the same as ResetScrollAnimation: it suspends until owner.offsetAnimation settles at 0
 * under a 400-stiffness spring, ignoring scope.
 */
package app.layout

import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope

/** Springs the owner's offset animation back to 0. */
class ResetScrollAnimationAlt(val owner: ResetScrollOwner) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.offsetAnimation.animateTo(0f, spring(stiffness = 400f, visibilityThreshold = 0.5f), true)
    }
}
