/*
 * A thin wrapper that sets or clears a view's apply-insets listener.
 */
package views

import android.view.View

object InsetsSupport {
    fun setApplyInsetsListener(view: View, listener: View.OnApplyWindowInsetsListener?) =
        view.setOnApplyWindowInsetsListener(listener)
}
