package app.text;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;

import app.text.d_2;

public abstract class TextStyleCache {
    // Reuses the given or the last created instance when all inputs match, otherwise creates and remembers a new one.
    public static d_2 resolveStyleCache(d_2 cached, LayoutDirection direction, TextStyle style, Density density, FontFamily.Resolver resolver) {
        if (cached != null) {
            if (direction == cached.a && Intrinsics.areEqual(style, cached.b)) {
                // Density is compared by its density value only; font scale is not checked.
                if ((density.getDensity() == cached.c.getDensity()) && resolver == cached.d) {
                    return cached;
                }
            }
        }
        // Falls back to the one instance created last, shared by all callers.
        d_2 last = d_2.h;
        if (last != null && direction == last.a && Intrinsics.areEqual(style, last.b)) {
            if ((density.getDensity() == last.c.getDensity()) && resolver == last.d) {
                return last;
            }
        }
        d_2 created = new d_2(direction, TextStyleKt.resolveDefaults(style, direction), density, resolver);
        // Overwrites the remembered instance, so only the newest one is kept.
        d_2.h = created;
        return created;
    }
}
