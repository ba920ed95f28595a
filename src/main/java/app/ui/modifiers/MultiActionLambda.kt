/*
 * Gathers many unrelated one-argument bodies into one class, picked by kind, with first and second
 * carrying each kind's objects and the argument cast to what that kind expects. The main invoke
 * covers inspector info, a final fling frame, lazy line measuring, text, key and pointer input,
 * size conversion, navigation options, code entry and list lookup. Kinds 1, 15, 18 and every
 * unlisted kind forward to the Throwable overload. Kinds 3, 5, 8, 12 and 13 forward to the
 * DisposableEffectScope overload, which returns an EffectHandle built with a different number for
 * each of these kinds.
 */
package app.ui.modifiers

import android.os.CancellationSignal
import android.view.View
import androidx.compose.foundation.Indication
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import anim.EffectHandle
import dispatch.HandlerDispatcher
import gesture.FlingState
import gesture.Listener
import gesture.ListenerRegistry
import insets.AttachTracker
import interaction.InteractionEvent
import interaction.InteractionFeed
import kotlinx.coroutines.Job
import lazylayout.LazyItemProvider
import lazylayout.LazyMeasureParams
import lazylayout.LazyMeasurePolicy
import nav.AnimSettings
import nav.Destination
import nav.DestinationGraph
import nav.NavLambdas
import nav.NavigateOptions
import nav.NavigationController
import nav.PopUpSettings
import nav.StackEntry
import navhost.EntryEffect
import navhost.EntryLifecycleObserver
import navutil.StartDestinations
import selection.SelectionMode
import selection.SelectionStateHolder
import state.SavedValuesHolder
import sync.SuspendLock
import textfield.ImeController
import textfield.PointerEventOptions
import textfield.PointerTracker
import views.InsetsAnimationSupport
import views.InsetsSupport

class MultiActionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val info = p1 as InspectorInfo
            info.name = "indication"
            info.properties["indication"] = first as Indication
            info.properties["interactionSource"] = second as InteractionFeed
            Unit
        }
        1 -> {
            // The Throwable overload chooses its work from kind alone.
            invoke(p1 as Throwable?)
            Unit
        }
        2 -> { // Final frame: hands over the whole remaining value
            (p1 as Number).toLong()
            // The value is set to 0 before the callback runs, so code reacting to the callback
            // already sees it at 0.
            val v = (first as FlingState).value
            (first as FlingState).value = 0f
            (second as (Float) -> Unit).invoke(v)
            Unit
        }
        3 -> invoke(p1 as DisposableEffectScope)
        4 -> { // Pairs each item index of the line with its child constraints
            val index = (p1 as Number).toInt()
            val item = (first as LazyItemProvider).lineAt(index)
            val itemInfos = item.spans
            val value = ArrayList<Any?>(itemInfos.size)
            val params: LazyMeasureParams = second as LazyMeasurePolicy
            val length = itemInfos.size
            var nextItemIndex = item.firstIndex
            var offset = 0
            // Offsets accumulate span sizes: spans of 2 and 1 on a line starting at item 5 give
            // item 5 with offset 0 and size 2, then item 6 with offset 2 and size 1.
            repeat(length) {
                val lastSize = itemInfos[it].packed.toInt()
                val constraints = params.childConstraints(offset, lastSize)
                value += Pair(nextItemIndex++, constraints)
                offset += lastSize
            }
            value
        }
        5 -> invoke(p1 as DisposableEffectScope)
        6 -> {
            val it = p1 as TextFieldValue
            // The callback fires only when the new value differs from first by equals, so
            // repeating the same value does nothing.
            if (first as TextFieldValue != it) (second as (TextFieldValue) -> Unit).invoke(it)
            Unit
        }
        7 -> { // Back key released while in selection mode
            val keyEvent = p1 as androidx.compose.ui.input.key.KeyEvent
            val consumed = (first as SelectionStateHolder).currentMode() == SelectionMode.Selection
            // Returns true only in selection mode on a Back key release; any other key or event
            // type returns false and leaves the event to other handlers.
            if (consumed && keyEvent.key == Key.Back && keyEvent.type == KeyEventType.KeyUp) {
                (second as ImeController).deselect(null)
                true
            } else false
        }
        8 -> invoke(p1 as DisposableEffectScope)
        9 -> {
            val down = p1 as PointerInputChange
            val consumed = (first as PointerTracker).update(down.position, second as PointerEventOptions)
            // The change is consumed only when the tracker reports that it handled the new
            // position.
            if (consumed) down.consume()
            Unit
        }
        10 -> {
            val constraints = p1 as DpSize
            val state = second as MutableState<IntSize>
            val density = first as Density
            // Each dimension is rounded to pixels separately, e.g. 100.5dp at density 2 gives 201
            // px.
            state.value = IntSize(
                with(density) { constraints.width.roundToPx() },
                with(density) { constraints.height.roundToPx() },
            )
            Unit
        }
        11 -> {
            val options = p1 as NavigateOptions
            val animSettings = AnimSettings()
            // Enter and exit animations start at -1, so any that the setup lambda leaves untouched
            // stay -1; pop animations are always -1.
            animSettings.enterAnim = -1
            animSettings.exitAnim = -1
            NavLambdas.animSetup.invoke(animSettings)
            val opts = options.options
            opts.enterAnim = animSettings.enterAnim
            opts.exitAnim = animSettings.exitAnim
            opts.popEnterAnim = -1
            opts.popExitAnim = -1
            val destination = first as Destination
            if (destination is DestinationGraph) {
                val controller = second as NavigationController
                // Pop up to the graph's start destination unless the current entry's parent is in this destination's hierarchy
                val contains = generateSequence(destination, NavLambdas.parentOf).any {
                    // Compares with the parent of the top back stack entry's destination; with an
                    // empty back stack nothing matches, so the pop-up is set.
                    it == (controller.backQueue.lastOrNull() as StackEntry?)?.destination?.parent
                }
                if (!contains) {
                    // inclusive defaults to false, then popUpToSetup decides both inclusive and
                    // saveState.
                    options.popUpToId = StartDestinations.find(controller.graph()).id
                    options.inclusive = false
                    val popUp = PopUpSettings()
                    NavLambdas.popUpToSetup.invoke(popUp)
                    options.inclusive = popUp.inclusive
                    options.saveState = popUp.saveState
                }
            }
            Unit
        }
        12 -> invoke(p1 as DisposableEffectScope)
        13 -> invoke(p1 as DisposableEffectScope)
        15 -> {
            invoke(p1 as Throwable?)
            Unit
        }
        16 -> { // Appends a digit while fewer than four have been entered
            val number = p1 as String
            val code = first as MutableState<String>
            // Length is checked before appending, and each accepted entry clears the second state;
            // once four characters are stored, input is ignored.
            if (code.value.length < 4) {
                code.value = code.value + number
                (second as MutableState<String>).value = ""
            }
            Unit
        }
        17 -> {
            val index = (p1 as Number).toInt()
            (first as Function1<Any?, Any?>).invoke((second as List<*>)[index])
        }
        18 -> {
            invoke(p1 as Throwable?)
            Unit
        }
        else -> {
            invoke(p1 as Throwable?)
            Unit
        }
    }

    /**
     * Ignores e: kind 1 removes the listener, 15 cancels the signal if present and then the job,
     * 18 removes the runnable from the handler, and every other kind passes second to unlock.
     */
    operator fun invoke(e: Throwable?) {
        when (kind) {
            1 -> (first as ListenerRegistry).entries.remove(second as Listener)
            15 -> {
                (first as CancellationSignal?)?.cancel()
                (second as Job).cancel()
            }
            18 -> (first as HandlerDispatcher).handler.removeCallbacks(second as Runnable)
            else -> (first as SuspendLock).unlock(second)
        }
    }

    /**
     * Runs the setup step of a disposable effect and returns an EffectHandle that carries a number
     * and the objects for that kind.
     */
    fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (kind) {
        3 -> {
            val inst = first as AttachTracker
            val v = second as View
            // Listeners are installed on the first access only
            if (inst.accessCount == 0) {
                val listener = inst.listener
                InsetsSupport.setApplyInsetsListener(v, listener)
                // requestApplyInsets is only called on a view that is already attached to a
                // window.
                if (v.isAttachedToWindow) v.requestApplyInsets()
                v.addOnAttachStateChangeListener(listener)
                InsetsAnimationSupport.setAnimationCallback(v, listener)
            }
            // Every access is counted, including the first, so the count is 1 right after the
            // listeners are installed.
            inst.accessCount++
            EffectHandle(4, inst, v)
        }
        5 -> {
            val inst = first as SavedValuesHolder
            // Removes the key second from values during setup, before the handle is built.
            inst.values.remove(second)
            EffectHandle(5, inst, second)
        }
        8 -> EffectHandle(6, first as MutableState<*>, second as InteractionEvent)
        12 -> EffectHandle(7, first as EntryEffect, second as StackEntry)
        else -> {
            val list = second as List<*>
            val entry = first as StackEntry
            // The observer is added to the entry's lifecycle here and passed to the handle
            // together with the entry.
            val observer = EntryLifecycleObserver(list, entry)
            entry.lifecycle.addObserver(observer)
            EffectHandle(8, entry, observer)
        }
    }
}
