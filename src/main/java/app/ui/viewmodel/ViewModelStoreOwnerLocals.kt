/*
 * Declares a composition local for the ViewModelStoreOwner whose default is null through
 * NullStoreProvider. The lookup function prefers an owner that has been provided explicitly, and
 * otherwise searches the hosting View tree.
 */
package app.ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

/**
 * ViewModelStoreOwner的CompositionLocal，默认值为null
 * **/
val localViewModelStoreOwner: ProvidableCompositionLocal<ViewModelStoreOwner?> =
    compositionLocalOf<ViewModelStoreOwner?>(
        defaultFactory = NullStoreProvider
    )

/**
 * get current ViewModelStoreOwner
 *
 * 获取当前的[ViewModelStoreOwner]，未提供时从当前View树中查找
 *
 * **/
@Composable
fun currentViewModelStoreOwner(): ViewModelStoreOwner? {
    // The result is still null when no owner is provided and the view tree has none either.
    return localViewModelStoreOwner.current ?: LocalView.current.findViewTreeViewModelStoreOwner()
}
