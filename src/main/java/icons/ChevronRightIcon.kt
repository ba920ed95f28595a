package icons

import androidx.compose.ui.graphics.vector.ImageVector

// The rounded chevron-right vector, built on first use (ChevronIconLambda) and kept here.
object ChevronRightIcon {
    var cached: ImageVector? = null
}
