/*
 * Robolectric tests of two text caches, sharing one font family resolver. The first test checks
 * ParagraphLayoutState's height-for-width cache: a narrow width wraps into a much taller layout, a
 * changed text alone still returns the cached height, and a changed density measures again. The
 * second test checks that TextStyleCache returns the same ResolvedTextStyle for equal inputs and
 * builds a new one when the layout direction changes.
 */
package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyResolver_sikioKt;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.LayoutDirection;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Java: ParagraphLayoutState keeps its TextOverflow as an int, which Kotlin can't pass.
@RunWith(RobolectricTestRunner.class)
public class TextLayoutTest {
    private final FontFamily.Resolver resolver = FontFamilyResolver_sikioKt.createFontFamilyResolver();

    @Test
    public void paragraphHeightForWidthIsLaidOutAndCached() {
        // Forty repetitions of "word " make 200 characters, which wrap into far more lines at 100
        // px than at 2000 px.
        AnnotatedString text = new AnnotatedString("word ".repeat(40), List.of(), List.of());
        ParagraphLayoutState state = new ParagraphLayoutState(text, TextStyle.Companion.getDefault(), resolver, TextLayoutValues.ellipsis(), true, Integer.MAX_VALUE, 1, null);
        state.updateDensity(DensityKt.Density(1f, 1f));
        int wide = state.heightForWidth(2000, LayoutDirection.Ltr);
        int narrow = state.heightForWidth(100, LayoutDirection.Ltr);
        // Requiring more than three times the wide height shows that the narrow width actually
        // wrapped the text.
        assertTrue(wide > 0 && narrow > 3 * wide);
        // the cache doesn't look at the text, only at the width and density
        state.text = new AnnotatedString("word", List.of(), List.of());
        // Only the text changed, so the cache still answers for width 100 with the old height.
        assertEquals(narrow, state.heightForWidth(100, LayoutDirection.Ltr));
        // A different density is expected to drop the cached height, so the next call lays the
        // text out again.
        state.updateDensity(DensityKt.Density(2f, 1f));
        assertTrue(state.heightForWidth(100, LayoutDirection.Ltr) < narrow);
    }

    @Test
    public void styleCacheReusesTheInstanceForEqualInputs() {
        // the cache keeps the style resolved for the direction and compares the given one with it
        TextStyle style = TextStyleKt.resolveDefaults(TextStyle.Companion.getDefault(), LayoutDirection.Ltr);
        // With no previous cache (null), a new ResolvedTextStyle is built for Ltr.
        ResolvedTextStyle first = TextStyleCache.resolveStyleCache(null, LayoutDirection.Ltr, style, DensityKt.Density(1f, 1f), resolver);
        // an equal style and density value (font scale is not compared)
        ResolvedTextStyle again = TextStyleCache.resolveStyleCache(null, LayoutDirection.Ltr, TextStyleKt.resolveDefaults(TextStyle.Companion.getDefault(), LayoutDirection.Ltr), DensityKt.Density(1f, 2f), resolver);
        // Same instance: the second style and density compare equal to the cached inputs, so
        // nothing is rebuilt.
        assertSame(first, again);
        // Passing the cached value with another direction has to build a new instance, because the
        // cached style was resolved for Ltr.
        ResolvedTextStyle rtl = TextStyleCache.resolveStyleCache(first, LayoutDirection.Rtl, style, DensityKt.Density(1f, 1f), resolver);
        assertNotSame(first, rtl);
        // Passing it back with its original inputs returns it unchanged.
        assertSame(first, TextStyleCache.resolveStyleCache(first, LayoutDirection.Ltr, style, DensityKt.Density(1f, 1f), resolver));
    }
}
