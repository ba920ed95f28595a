/*
 * Finds a resolved style for a layout direction, style, density and font resolver without
 * resolving again when an earlier result fits. It checks the caller's cached instance first, then
 * the one most recently created by any caller, and only then resolves defaults into a new instance
 * that replaces that shared last one.
 */
package app.text;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextStyleCache {
    // Reuses the given or the last created instance when all inputs match, otherwise creates and remembers a new one.
    public static ResolvedTextStyle resolveStyleCache(ResolvedTextStyle cached, LayoutDirection direction, TextStyle style, Density density, FontFamily.Resolver resolver) {
        if (cached != null) {
            if (direction == cached.layoutDirection && Intrinsics.areEqual(style, cached.style)) {
                // Only the density value is compared, not the font scale, and the resolver must be
                // the same instance.
                if ((density.getDensity() == cached.density.getDensity()) && resolver == cached.fontFamilyResolver) {
                    return cached;
                }
            }
        }
        ResolvedTextStyle last = ResolvedTextStyle.last;
        if (last != null && direction == last.layoutDirection && Intrinsics.areEqual(style, last.style)) {
            if ((density.getDensity() == last.density.getDensity()) && resolver == last.fontFamilyResolver) {
                return last;
            }
        }
        ResolvedTextStyle created = new ResolvedTextStyle(direction, TextStyleKt.resolveDefaults(style, direction), density, resolver);
        // Remembered for the next caller whose own cache does not match.
        ResolvedTextStyle.last = created;
        return created;
    }
}
