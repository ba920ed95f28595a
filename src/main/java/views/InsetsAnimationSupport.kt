/*
 * A thin wrapper that sets a view's window insets animation callback, or clears it when given
 * null.
 */
package views

import android.view.View
import android.view.WindowInsetsAnimation

object InsetsAnimationSupport {
    fun setAnimationCallback(view: View, callback: WindowInsetsAnimation.Callback?) =
        view.setWindowInsetsAnimationCallback(callback)
}
