package statistics

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

// Empty cell placed before the first day of the month
val ItemContentLambda: @Composable LazyGridItemScope.(Int) -> Unit = {
    q.w_2.a(b_2.e(Modifier), currentComposer, 6)
}
