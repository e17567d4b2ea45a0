/*
 * Fits text to its space by trial. It first lays the text out at the largest size. Each layout
 * that reports visual overflow lowers a remembered size by 1 sp, which recomposes and lays the
 * text out again. This repeats until the text fits or reaches the minimum. AutoResizeText only
 * forwards to it, renaming the style, line and alignment parameters.
 */
package org.melvorix.uikit.compose.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * [text] at [maxTextSize], shrunk by 1 sp steps down to [minTextSize] while it overflows its
 * [maxLines]; still too long at the smallest size, it is cut with [overflow].
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    minTextSize: TextUnit,
    maxTextSize: TextUnit,
    alignment: Alignment = Alignment.TopStart,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = TextStyle.Default,
) {
    // Keyed on text, so new text starts again from maxTextSize, while a change to maxTextSize
    // alone keeps the shrunk size. With max 16 sp and min 12 sp, text that first fits at 13 sp is
    // laid out at 16, 15, 14 and then 13.
    var size by remember(text) { mutableStateOf(maxTextSize) }
    Box(modifier, contentAlignment = alignment) {
        // Alignment places the Text inside the Box. textAlign is fixed to Center and overrides any
        // alignment in style.
        Text(
            text = text,
            color = color,
            fontSize = size,
            maxLines = maxLines,
            overflow = overflow,
            textAlign = TextAlign.Center,
            style = style,
            onTextLayout = { layout ->
                if (layout.hasVisualOverflow && size.value > minTextSize.value) size = (size.value - 1f).coerceAtLeast(minTextSize.value).sp
            },
        )
    }
}

/** [AutoSizeText] as the statistic header calls it: [fontStyle] in [fontMaxLines] lines, placed by [centerAlignment]. */
@Composable
fun AutoResizeText(
    text: String,
    fontStyle: TextStyle,
    minTextSize: TextUnit,
    maxTextSize: TextUnit,
    modifier: Modifier = Modifier,
    fontMaxLines: Int = Int.MAX_VALUE,
    centerAlignment: Alignment = Alignment.Center,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) = AutoSizeText(text, modifier, minTextSize = minTextSize, maxTextSize = maxTextSize, alignment = centerAlignment,
    overflow = overflow, maxLines = fontMaxLines, style = fontStyle)
