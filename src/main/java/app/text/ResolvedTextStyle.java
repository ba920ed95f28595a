package app.text;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * A text style resolved for one layout direction, density and font resolver; TextStyleCache
 * reuses it while those inputs match.
 */
public final class ResolvedTextStyle {
    /** The instance made last, shared by all callers of TextStyleCache. */
    public static ResolvedTextStyle last;

    /**
     * These four fields are what TextStyleCache compares. A change in any of them needs a new
     * instance.
     */
    public final LayoutDirection layoutDirection;
    public final TextStyle style;
    public final Density density;
    public final FontFamily.Resolver fontFamilyResolver;

    /**
     * Nothing here resolves the style. resolvedStyle must already fit the other three inputs.
     */
    public ResolvedTextStyle(LayoutDirection layoutDirection, TextStyle resolvedStyle, Density density, FontFamily.Resolver resolver) {
        this.layoutDirection = layoutDirection;
        this.style = resolvedStyle;
        this.density = density;
        this.fontFamilyResolver = resolver;
    }
}
