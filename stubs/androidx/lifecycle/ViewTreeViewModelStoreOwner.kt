// Stand-in for androidx.lifecycle.ViewTreeViewModelStoreOwner (lifecycle-viewmodel's Android part, not
// served by the desktop artifact): a ViewModelStoreOwner set on a View and found from it or a parent.
@file:JvmName("ViewTreeViewModelStoreOwner")

package androidx.lifecycle

import android.view.View

// the real one keys the tag with R.id.view_tree_view_model_store_owner
private const val TAG_KEY = 0x7f0f0001

fun View.setViewTreeViewModelStoreOwner(viewModelStoreOwner: ViewModelStoreOwner?) {
    setTag(TAG_KEY, viewModelStoreOwner)
}

fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
    var view: View? = this
    while (view != null) {
        (view.getTag(TAG_KEY) as? ViewModelStoreOwner)?.let { return it }
        view = view.parent as? View
    }
    return null
}
