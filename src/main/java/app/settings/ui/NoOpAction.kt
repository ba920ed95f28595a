/*
 * Callback that does nothing when invoked, for places that require an action.
 */
package app.settings.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
