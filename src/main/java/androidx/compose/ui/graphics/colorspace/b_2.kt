package androidx.compose.ui.graphics.colorspace

import androidx.compose.runtime.State

// Result callback of a registered launcher: hands the result to the callback the state holds now.
@Suppress("UNCHECKED_CAST", "ClassName")
class b_2(private val state: State<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        (state.value as (Any?) -> Unit)(result)
    }
}
