/*
 * Supplies null as the default ViewModelStoreOwner for the composition local.
 */
package app.ui.viewmodel

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 提供默认(为null)的ViewModelStoreOwner
 */
object NullStoreProvider : () -> ViewModelStoreOwner? {
    override fun invoke(): ViewModelStoreOwner? = null
}
