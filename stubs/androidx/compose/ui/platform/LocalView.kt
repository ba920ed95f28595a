// Stand-in for androidx.compose.ui.platform.LocalView (Compose for Android, not served; Compose Desktop
// has no View): the Android View that hosts the composition, provided by setContent.
@file:JvmName("AndroidCompositionLocals_androidKt")

package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
