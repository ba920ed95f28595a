/*
 * A single-method interface, so a lambda can report the current SelectionMode.
 */
package selection

fun interface SelectionStateHolder {
    fun currentMode(): SelectionMode
}
