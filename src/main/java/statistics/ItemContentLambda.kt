package statistics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

// Empty cell placed before the first day of the month
val ItemContentLambda: @Composable LazyGridItemScope.(Int) -> Unit = {
    Spacer(Modifier.aspectRatio(1f))
}
