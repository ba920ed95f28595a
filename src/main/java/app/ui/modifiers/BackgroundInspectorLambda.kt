/*
 * Fills Compose inspector info for a background modifier, naming it "background" with the color as
 * its value and listing both color and shape as properties.
 */
package app.ui.modifiers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.InspectorInfo

class BackgroundInspectorLambda(private val color: Color, private val shape: Shape) : (InspectorInfo) -> Unit {

    override operator fun invoke(info: InspectorInfo) {
        info.name = "background"
        info.value = color
        info.properties["color"] = color
        info.properties["shape"] = shape
    }
}
