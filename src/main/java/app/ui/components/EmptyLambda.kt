/*
 * One shared INSTANCE lets callers reuse a single do-nothing callback.
 */
package app.ui.components

// No-op callback.
class EmptyLambda : () -> Unit {
    override fun invoke() = Unit
    companion object { val INSTANCE = EmptyLambda() }
}
