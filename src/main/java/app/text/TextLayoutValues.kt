/*
 * Thin top-level wrappers whose JvmName gives Java callers fixed names; each passes its arguments
 * unchanged to the Compose constructor or function it wraps.
 */
@file:JvmName("TextLayoutValues")

package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrain

// Compose text calls that take or give value classes (Constraints, IntSize, TextOverflow), named
// for ParagraphLayoutState, which holds those values as their long and int.

@JvmName("ellipsis")
fun ellipsis(): TextOverflow = TextOverflow.Ellipsis

/**
 * Here ellipsis is a plain flag, not a TextOverflow.
 */
@JvmName("multiParagraph")
fun multiParagraph(intrinsics: MultiParagraphIntrinsics, constraints: Constraints, maxLines: Int, ellipsis: Boolean) =
    MultiParagraph(intrinsics, constraints, maxLines, ellipsis)

/**
 * Arguments keep TextLayoutInput's own order, with constraints last; the input records what the
 * layout was made from.
 */
@JvmName("textLayoutInput")
fun textLayoutInput(
    text: AnnotatedString,
    style: TextStyle,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    maxLines: Int,
    softWrap: Boolean,
    overflow: TextOverflow,
    density: Density,
    layoutDirection: LayoutDirection,
    fontFamilyResolver: FontFamily.Resolver,
    constraints: Constraints,
) = TextLayoutInput(text, style, placeholders, maxLines, softWrap, overflow, density, layoutDirection, fontFamilyResolver, constraints)

/**
 * size is passed through as given, and the result reports it as the layout size.
 */
@JvmName("textLayoutResult")
fun textLayoutResult(input: TextLayoutInput, multiParagraph: MultiParagraph, size: IntSize) =
    TextLayoutResult(input, multiParagraph, size)

/**
 * Clamps each dimension of size into the constraints' min and max: a 500×40 size with max width
 * 300 becomes 300×40.
 */
@JvmName("constrain")
fun constrain(constraints: Constraints, size: IntSize): IntSize = constraints.constrain(size)
