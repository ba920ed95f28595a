/*
 * Renders the age setting as a labelled slider whose label and thumb both read ageState. Each drag
 * is passed straight to viewModel.updateAge. The slider keeps no local copy of the value, so it
 * only moves once ageState changes.
 */
package app.settings.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Face
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lorsatra.ui.screens.settings.SettingsViewModel

@Composable
internal fun AgeSliderContent(
    ageState: State<AgeUiState>,
    viewModel: SettingsViewModel,
) {
    Column(modifier = Modifier.padding(16.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Rounded.Face,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
            Spacer(Modifier.padding(8.dp))
            // Reading ageState.value here makes this text recompose whenever the age changes.
            Text(text = "年龄: ${ageState.value.age} 岁", style = MaterialTheme.typography.titleMedium)
        }
        Spacer(Modifier.height(8.dp))
        // No steps are set, so drags send fractional floats anywhere from 18 to 100 (for example
        // 42.7) straight to updateAge. The thumb then follows whatever age the state holds.
        Slider(
            value = ageState.value.age.toFloat(),
            onValueChange = viewModel::updateAge,
            valueRange = 18f..100f,
            colors = SliderDefaults.colors(
                thumbColor = MaterialTheme.colorScheme.primary,
                activeTrackColor = MaterialTheme.colorScheme.primary,
                inactiveTrackColor = MaterialTheme.colorScheme.primaryContainer,
            ),
        )
    }
}
