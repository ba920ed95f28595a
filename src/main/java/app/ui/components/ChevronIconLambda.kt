/*
 * Supplies a row's trailing content: a right-pointing chevron icon with a dimmed theme tint. The
 * first invocation builds a 24 by 24 vector path and stores it in ChevronRightIcon.cached. Later
 * invocations find that stored vector and skip the build. INSTANCE gives callers one shared object
 * instead of a new one each time.
 */
package app.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import icons.ChevronRightIcon
import androidx.compose.foundation.layout.RowScope as ItemRowScope

// Trailing chevron icon; the vector is built once and cached.
class ChevronIconLambda : @Composable (ItemRowScope) -> Unit {
    @Composable
    override fun invoke(scope: ItemRowScope) {
        // A null cache means no invocation has built the vector yet, so the block below runs once
        // and then stops running.
        var icon: ImageVector? = ChevronRightIcon.cached
        if (icon == null) {
            val builder = ImageVector.Builder(
                name = "Rounded.ChevronRight", defaultWidth = 24.dp, defaultHeight = 24.dp,
                viewportWidth = 24f, viewportHeight = 24.0f
            )
            val defaultFillType = DefaultFillType
            val color = SolidColor(Color.Black)
            val butt = StrokeCap.Butt
            val bevel = StrokeJoin.Bevel
            // The path is a closed outline filled with the solid colour. The stroke cap and join
            // passed to addPath have no effect because the stroke argument is null.
            val builder1 = PathBuilder()
            builder1.moveTo(9.29f, 6.71f)
            builder1.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
            builder1.lineTo(13.17f, 12.0f)
            builder1.lineToRelative(-3.88f, 3.88f)
            builder1.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
            builder1.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
            builder1.lineToRelative(4.59f, -4.59f)
            builder1.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            builder1.lineTo(10.7f, 6.7f)
            builder1.curveToRelative(-0.38f, -0.38f, -1.02f, -0.38f, -1.41f, 0.01f)
            builder1.close()
            // The fill is black at alpha 1 and there is no stroke, so only the fill is drawn.
            // Icon's tint then recolours it when it is shown.
            icon =
                builder.addPath(
                    builder1.nodes,
                    defaultFillType,
                    "",
                    color,
                    1f,
                    null,
                    1f,
                    1f,
                    butt,
                    bevel,
                    1.0f
                ).build()
            // Storing the vector here makes every later recomposition reuse the same ImageVector.
            ChevronRightIcon.cached = icon
        }
        // The tint is the theme's onSurfaceVariant at alpha 0.6, so the chevron follows the active
        // colour scheme.
        Icon(
            icon,
            "Navigate",
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
        )
    }

    /**
     * One shared instance, passed wherever this trailing chevron is wanted.
     */
    companion object { val INSTANCE = ChevronIconLambda() }
}
