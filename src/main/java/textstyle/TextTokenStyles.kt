package textstyle

import androidx.compose.ui.text.TextStyle
import typography.TextToken

/** The Compose text style that draws this design token. */
fun TextToken.toTextStyle(): TextStyle =
    TextStyle(fontSize = fontSize, lineHeight = lineHeight, fontWeight = fontWeight)

/** The Compose text style that draws [token]. */
fun composeTextStyle(token: TextToken): TextStyle = token.toTextStyle()
