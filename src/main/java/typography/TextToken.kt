package typography

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * A text style of the design system as the design names it: size, line height and weight.
 * `textstyle.toTextStyle` turns it into the Compose style that text is drawn with.
 */
data class TextToken(
    val fontSize: TextUnit,
    val lineHeight: TextUnit,
    val fontWeight: FontWeight,
)
