package insets

import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import views.InsetsAnimationSupport
import views.InsetsSupport

/**
 * Keeps a view's latest window insets for the effects that read them: the first access installs
 * the listener (MultiActionLambda kind 3), the last one to leave removes it.
 */
class AttachTracker {
    var accessCount = 0
    var insets: WindowInsets? = null
        private set
    val listener = InsetsListener()

    fun release(view: View) {
        if (--accessCount == 0) {
            InsetsSupport.setApplyInsetsListener(view, null)
            view.removeOnAttachStateChangeListener(listener)
            InsetsAnimationSupport.setAnimationCallback(view, null)
        }
    }

    inner class InsetsListener : WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP),
        View.OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
        override fun onApplyWindowInsets(view: View, windowInsets: WindowInsets): WindowInsets {
            insets = windowInsets
            return windowInsets
        }

        override fun onProgress(windowInsets: WindowInsets, running: List<WindowInsetsAnimation>): WindowInsets {
            insets = windowInsets
            return windowInsets
        }

        override fun onViewAttachedToWindow(view: View) = view.requestApplyInsets()

        override fun onViewDetachedFromWindow(view: View) {}
    }
}
