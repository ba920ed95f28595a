/*
 * Holds one text's layout inputs and caches the expensive parts of measuring it: paragraph
 * intrinsics for one layout direction, and the height for the last width asked for. updateDensity
 * must run with a non-null density before heightForWidth, layoutParagraph, layoutIntrinsics or
 * createLayoutResult, since they assert the density is present. A density change clears every
 * cache, and a new layout direction or stale resolved fonts rebuild the intrinsics. Measuring
 * flows from heightForWidth to layoutParagraph, then to layoutIntrinsics and TextLayoutValues, and
 * createLayoutResult wraps a finished MultiParagraph into a TextLayoutResult sized to the
 * constraints.
 */
package app.text;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.MultiParagraphIntrinsics;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.TextStyleKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSizeKt;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ParagraphLayoutState {
    /**
     * Paired with cachedWidth; -1 in both means no height is cached.
     */
    public int cachedHeight;
    public int cachedWidth;
    public FontFamily.Resolver fontResolver;
    /**
     * Density and font scale packed into one value, so a change to either can be detected with a
     * single comparison.
     */
    public long densityKey;
    public AnnotatedString text;
    public ResolvedTextStyle resolvedStyleCache;
    public TextStyle style;
    public Density density;
    public LayoutDirection layoutDirection;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public List placeholders;
    public MultiParagraphIntrinsics intrinsics;
    public TextLayoutResult layoutResult;

    public ParagraphLayoutState(AnnotatedString text, TextStyle style, FontFamily.Resolver fontResolver, int overflow, boolean softWrap, int maxLines, int minLines, List placeholders) {
        this.text = text;
        this.style = style;
        this.fontResolver = fontResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
        this.densityKey = InlineDensity.UNSPECIFIED;
        this.cachedWidth = -1;
        this.cachedHeight = -1;
    }

    public final int heightForWidth(int width, LayoutDirection layoutDirection) {
        // Only one width is remembered, so alternating between two widths measures each time.
        if (width == this.cachedWidth && width != -1) {
            return this.cachedHeight;
        }
        // Width is bounded from 0 to the given value and height is unbounded, then the height is
        // rounded up to whole pixels; for example 20.3 becomes 21.
        int height = LayoutUtils.ceilToIntPx(layoutParagraph(ConstraintsKt.Constraints(0, width, 0, Integer.MAX_VALUE), layoutDirection).getHeight());
        this.cachedWidth = width;
        this.cachedHeight = height;
        return height;
    }

    public final MultiParagraph layoutParagraph(long constraints, LayoutDirection layoutDirection) {
        MultiParagraphIntrinsics intrinsicsD = layoutIntrinsics(layoutDirection);
        // The constraints are adjusted from the wrap and overflow settings and the text's widest
        // unwrapped line before layout.
        long finalConstraints = LayoutUtils.finalConstraints(constraints, this.softWrap, this.overflow, intrinsicsD.getMaxIntrinsicWidth());
        boolean z = this.softWrap;
        int overflow = this.overflow;
        int ellipsis = TextLayoutValues.ellipsis();
        int lines = this.maxLines;
        // Without soft wrap an ellipsized paragraph is limited to a single line
        if (z || overflow != ellipsis) {
            // With wrapping, or with another overflow mode, maxLines is kept but raised to at
            // least 1; for example 0 becomes 1.
            if (lines < 1) {
                lines = 1;
            }
        } else {
            lines = 1;
        }
        // The last argument asks for an ellipsis only when the overflow mode is ellipsis.
        return TextLayoutValues.multiParagraph(intrinsicsD, finalConstraints, lines, overflow == ellipsis);
    }

    public final void updateDensity(Density density) {
        Density previous = this.density;
        long key;
        if (density != null) {
            // A null density maps to the unspecified key, so a non-null density always differs
            // from a null one.
            key = InlineDensity.of(density.getDensity(), density.getFontScale());
        } else {
            key = InlineDensity.UNSPECIFIED;
        }
        // The first density only sets state, since nothing has been measured yet.
        if (previous == null) {
            this.density = density;
            this.densityKey = key;
            return;
        }
        // A changed density invalidates all cached measurements
        if (density == null || this.densityKey != key) {
            this.density = density;
            this.densityKey = key;
            this.intrinsics = null;
            this.layoutResult = null;
            this.cachedHeight = -1;
            this.cachedWidth = -1;
        }
    }

    public final MultiParagraphIntrinsics layoutIntrinsics(LayoutDirection layoutDirection) {
        MultiParagraphIntrinsics multiParagraphIntrinsics = this.intrinsics;
        // Reuse requires that cached intrinsics exist, the direction is unchanged and no resolved
        // font has gone stale.
        if (multiParagraphIntrinsics != null && layoutDirection == this.layoutDirection && !multiParagraphIntrinsics.getHasStaleResolvedFonts()) {
            return multiParagraphIntrinsics;
        }
        this.layoutDirection = layoutDirection;
        AnnotatedString annotatedString = this.text;
        TextStyle textStyleResolveDefaults = TextStyleKt.resolveDefaults(this.style, layoutDirection);
        Density density = this.density;
        // Throws if updateDensity has not yet supplied a density.
        Intrinsics.checkNotNull(density);
        FontFamily.Resolver resolver = this.fontResolver;
        List list = this.placeholders;
        // Absent placeholders are passed as an empty list.
        if (list == null) {
            list = kotlin.collections.EmptyList.INSTANCE;
        }
        MultiParagraphIntrinsics created = new MultiParagraphIntrinsics(annotatedString, textStyleResolveDefaults, list, density, resolver);
        this.intrinsics = created;
        return created;
    }

    public final TextLayoutResult createLayoutResult(LayoutDirection layoutDirection, long constraints, MultiParagraph multiParagraph) {
        List list;
        Density density = this.density;
        Intrinsics.checkNotNull(density);
        TextLayoutInput textLayoutInput = TextLayoutValues.textLayoutInput(this.text, this.style, (list = this.placeholders) == null ? kotlin.collections.EmptyList.INSTANCE : list, this.maxLines, this.softWrap, this.overflow, density, layoutDirection, this.fontResolver, constraints);
        // The reported width is the smaller of the widest line and the layout width; for example a
        // widest line of 80.2 in a width of 100 gives 81 after rounding up, and both sizes are
        // then clamped to the constraints.
        return TextLayoutValues.textLayoutResult(textLayoutInput, multiParagraph, TextLayoutValues.constrain(constraints, IntSizeKt.IntSize(LayoutUtils.ceilToIntPx(Math.min(multiParagraph.getIntrinsics().getMaxIntrinsicWidth(), multiParagraph.getWidth())), LayoutUtils.ceilToIntPx(multiParagraph.getHeight()))));
    }
}
