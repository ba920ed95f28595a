package keys

/**
 * Shared instance for no keys: every lookup answers -1, not found.
 */
object EmptyKeyIndexMap : KeyIndexMap {
    override fun getIndex(key: Any?) = -1
}
