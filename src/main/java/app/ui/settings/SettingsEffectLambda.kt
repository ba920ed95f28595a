/*
 * One callback type serves four jobs, chosen by switchId: registering a result launcher, drawing a
 * text-field cursor, recording a back-stack entry, and handling a settings toggle. The five
 * generic fields are cast differently in each case, so every switchId needs its own field order. A
 * wrong pairing fails with ClassCastException only when the callback is invoked. The secondary
 * constructor fixes switchId at 3 and reorders its arguments, so the State lands in stateHolder4.
 */
package app.ui.settings

import activityresult.ResultContract
import activityresult.ResultRegistry
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import animation.AnimatedValue
import com.lorsatra.ui.screens.settings.SettingsViewModel
import kotlin.jvm.internal.Ref
import navigation.BackStackEntry
import navigation.NavigationController
import app.settings.ui.SettingsActionHandler
import app.settings.ui.AgeUiState
import textfield.CursorConstants
import textfield.FieldState

// Shared one-argument callback; switchId selects which captured values are used and how.
class SettingsEffectLambda(
    val viewModel: Any?,
    val stateHolder1: Any?,
    val stateHolder2: Any?,
    val stateHolder3: Any?,
    val stateHolder4: Any?,
    val switchId: Int
) : (Any?) -> Any? {

    /**
     * The model becomes viewModel and the three MutableStates become stateHolder1 to stateHolder3.
     * switchId 3 then falls to the else branch.
     */
    constructor(
        state: State<*>,
        model: SettingsViewModel,
        state1: MutableState<*>,
        state2: MutableState<*>,
        state3: MutableState<*>
    ) : this(model, state1, state2, state3, state, 3)

    override fun invoke(booleValue: Any?): Any? {
        val unit = Unit
        // Any switchId other than 0, 1 or 2 takes the settings-toggle branch.
        when (switchId) {
            0 -> {
                // Registers the launcher with the registry under the given key.
                val holder = viewModel as LauncherHolder
                val registry = stateHolder1 as ResultRegistry
                val key = stateHolder2 as String
                val contract = stateHolder3 as ResultContract
                val state = stateHolder4 as State<*>
                // The new launcher is stored on the holder before the result is built from that
                // same holder. Any launcher already stored there is overwritten.
                holder.launcher = registry.register(key, contract, LauncherResultCallback(state))
                return LauncherDisposeResult(holder, 0)
            }

            1 -> {
                // Draws the text cursor over the content, faded by the animated alpha.
                val scope = booleValue as ContentDrawScope
                // The content is drawn first so the cursor line paints on top of it.
                scope.drawContent()
                // The animated value is clamped to 0..1. At exactly 0 nothing is drawn.
                val alpha = ((viewModel as AnimatedValue).currentValue() as Number).toFloat().coerceIn(0.0f, 1.0f)
                if (alpha != 0.0f) {
                    // The selection start is mapped into transformed-text offsets, because
                    // getCursorRect is asked with the transformed position.
                    val originalToTransformed = (stateHolder1 as OffsetMapping)
                        .originalToTransformed((stateHolder2 as TextFieldValue).selection.start)
                    // With no layout result, the cursor falls back to an empty rect at the origin.
                    val cursorRect = (stateHolder3 as FieldState).fieldLayout()?.result
                        ?.getCursorRect(originalToTransformed)
                        ?: Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    val cursorWidth = with(scope) { CursorConstants.thickness.toPx() }
                    val halfWidth = cursorWidth / 2
                    // The stroke is centred on the cursor's left edge and kept at least half a
                    // width inside both sides. For width 2 on a 100px canvas, left 99.5 gives
                    // 100.5, which is capped at 99.
                    val cursorX = (cursorRect.left + halfWidth)
                        .coerceAtMost(scope.size.width - halfWidth)
                        .coerceAtLeast(halfWidth)
                    val start = Offset(cursorX, cursorRect.top)
                    val end = Offset(cursorX, cursorRect.bottom)
                    scope.drawLine(
                        stateHolder4 as Brush,
                        start,
                        end,
                        strokeWidth = cursorWidth,
                        alpha = alpha
                    )
                }
                return unit
            }

            2 -> {
                // Adds the entry to the back stack with the entries navigated since the last one.
                val entry = booleValue as BackStackEntry
                (viewModel as Ref.BooleanRef).element = true
                val list = stateHolder1 as List<Any?>
                // When the entry is found, entries from the last recorded position through this
                // one are taken, and the position moves past it. For example, last 1 and indexOf 3
                // give subList(1, 4), and the position becomes 4. The recorded position must not
                // exceed indexOf + 1, or subList throws. An entry missing from the list gets no
                // accompanying entries.
                val indexOf = list.indexOf(entry)
                val entries: List<Any?>
                if (indexOf != -1) {
                    val lastIndex = stateHolder2 as Ref.IntRef
                    val from = lastIndex.element
                    val to = indexOf + 1
                    entries = list.subList(from, to)
                    lastIndex.element = to
                } else {
                    entries = emptyList()
                }
                (stateHolder3 as NavigationController).addEntryToBackStack(
                    entry.destination,
                    stateHolder4 as Bundle?,
                    entry,
                    entries
                )
                return unit
            }

            else -> {
                // Turning on with a PIN stores a handler built with 0 and raises the stateHolder2
                // flag. Turning on without a PIN raises only stateHolder3. Turning off stores a
                // handler built with 1 and raises stateHolder2.
                if (booleValue as Boolean) {
                    // The state is read at invocation time, so the PIN status current at that
                    // moment decides the branch.
                    val s = (stateHolder4 as State<*>).value as AgeUiState
                    if (s.hasPin) {
                        (stateHolder1 as MutableState<Any?>).value = SettingsActionHandler(
                            viewModel as SettingsViewModel,
                            0
                        )
                        (stateHolder2 as MutableState<Any?>).value = true
                    } else {
                        (stateHolder3 as MutableState<Any?>).value = true
                    }
                } else {
                    (stateHolder1 as MutableState<Any?>).value = SettingsActionHandler(
                        viewModel as SettingsViewModel,
                        1
                    )
                    (stateHolder2 as MutableState<Any?>).value = true
                }
                return unit
            }
        }
    }
}
