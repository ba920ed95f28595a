/*
 * The same do-nothing callback as an object, so the language supplies its single instance.
 */
package app.ui.components

// No-op callback.
object EmptyLambdaSingleton : () -> Unit {
    override fun invoke() = Unit
}
