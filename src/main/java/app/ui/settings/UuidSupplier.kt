package app.ui.settings

import java.util.UUID

// Kind 0 supplies a random UUID string; the other kinds supply null.
class UuidSupplier(val kind: Int) : () -> String? {
    /**
     * Each call to kind 0 yields a fresh random UUID; kinds 1 and 2 behave identically and differ
     * only as separate instances.
     */
    override fun invoke(): String? = when(kind) {
        0 -> UUID.randomUUID().toString()
        else -> null
    }
    companion object {
        val uuidGenerator = UuidSupplier(0)
        val nullSupplierA = UuidSupplier(1)
        val nullSupplierB = UuidSupplier(2)
    }
}
