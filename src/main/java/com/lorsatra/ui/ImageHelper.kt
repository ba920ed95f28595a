/*
 * Loads a PNG bundled on the classpath beside ImageHelper and wraps it as a Compose painter.
 */
package com.lorsatra.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.loadImageBitmap

object ImageHelper {
    /** 纸飞机图标（占位图：一个实心三角形，com/lorsatra/ui/paperplane.png）。 */
    @Composable
    fun PaperplaneIcon(): Painter = remember {
        // remember decodes it once per composition; a missing resource throws at the !!.
        BitmapPainter(ImageHelper::class.java.getResourceAsStream("paperplane.png")!!.use { loadImageBitmap(it) })
    }
}
