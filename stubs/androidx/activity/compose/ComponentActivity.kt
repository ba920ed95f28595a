// Stand-in for androidx.activity.compose.setContent (androidx.activity-compose, not served): keeps the
// content on the activity for the host's Compose scene instead of an Android ComposeView.
@file:JvmName("ComponentActivityKt")

package androidx.activity.compose

import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.setViewTreeViewModelStoreOwner

/**
 * Like the real one: a content view (the ComposeView's place) is set on the activity, the decor view
 * gets the activity as its view-tree ViewModelStoreOwner, and the content sees that view as LocalView.
 */
fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    // A plain View, where the real one sets a ComposeView.
    val view = View(this)
    setContentView(view)
    window.decorView.setViewTreeViewModelStoreOwner(this)
    this.content = { CompositionLocalProvider(LocalView provides view, content = content) }
}
