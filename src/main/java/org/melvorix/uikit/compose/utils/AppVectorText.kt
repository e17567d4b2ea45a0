/*
 * A thin wrapper over Material 3 Text that passes each argument through unchanged; a color or
 * fontSize left Unspecified falls back to the style's value.
 */
package org.melvorix.uikit.compose.utils

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** The design system's text: [text] in [style], its size and colour given apart. */
@Composable
fun AppVectorText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    style: TextStyle = TextStyle.Default,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
) {
    // The default style is TextStyle.Default rather than the ambient theme style, so a call with
    // no style gets no theme typography.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        style = style,
        overflow = overflow,
        maxLines = maxLines,
    )
}
