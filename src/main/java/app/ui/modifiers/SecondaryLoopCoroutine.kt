/*
 * A coroutine body that suspends in the owner's runSecondaryLoop until that call returns.
 */
package app.ui.modifiers

import kotlinx.coroutines.CoroutineScope

class SecondaryLoopCoroutine(private val owner: StateOwner) {

    suspend operator fun invoke(scope: CoroutineScope) {
        owner.runSecondaryLoop()
    }
}
