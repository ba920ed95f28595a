/*
 * A coroutine body that suspends in the owner's runUpdateLoop until that call returns.
 */
package app.ui.modifiers

import kotlinx.coroutines.CoroutineScope

class UpdateLoopCoroutine(private val owner: StateOwner) {

    suspend operator fun invoke(scope: CoroutineScope) {
        owner.runUpdateLoop()
    }
}
