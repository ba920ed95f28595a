/*
 * Wraps an owner's callbacks as a no-argument handler that always returns true: kind 0 runs
 * onAction, and any other kind runs onSecondaryAction only when it is set.
 */
package app.ui.modifiers

class CallbackInvokeLambda(private val owner: CallbackHolder, private val kind: Int) : () -> Boolean {

    override operator fun invoke(): Boolean = when (kind) {
        0 -> {
            when (kind) {
                0 -> owner.onAction()
                else -> owner.onSecondaryAction?.invoke()
            }
            true
        }
        else -> {
            when (kind) {
                0 -> owner.onAction()
                else -> owner.onSecondaryAction?.invoke()
            }
            true
        }
    }
}
