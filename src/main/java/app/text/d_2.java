package app.text;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * A text style resolved for one layout direction, density and font resolver; TextStyleCache
 * reuses it while those inputs match.
 */
public final class d_2 {
    /** The instance made last, shared by all callers of TextStyleCache. */
    public static d_2 h;

    public final LayoutDirection a;
    public final TextStyle b;
    public final Density c;
    public final FontFamily.Resolver d;

    public d_2(LayoutDirection layoutDirection, TextStyle resolvedStyle, Density density, FontFamily.Resolver resolver) {
        this.a = layoutDirection;
        this.b = resolvedStyle;
        this.c = density;
        this.d = resolver;
    }
}
