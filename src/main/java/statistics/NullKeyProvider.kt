/*
 * A function object that maps every item to a null key.
 */
package statistics

object NullKeyProvider : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
