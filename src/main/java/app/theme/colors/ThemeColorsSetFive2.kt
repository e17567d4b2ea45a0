/*
 * Builds a ThemeColors singleton from forty-three positional ARGB colors, and many of them repeat
 * one RGB value at stepped alpha levels.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Alpha is the top byte: 0xCC is 204/255, about 80%, 0x99 is 60%, 0x66 40%, 0x33 20%, 0x1A about
 * 10%, and 0x26 about 15%; literals with no alpha byte, such as 0xC92F27, get alpha 0 and draw
 * fully transparent.
 */
public object ThemeColorsSetFive2 : ThemeColors(
    Color(0xFFC92F27),
    Color(0xCCC92F27),
    Color(0x99C92F27),
    Color(0xC92F27),
    Color(0xFF942A26),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFC92F27),
    Color(0xFF942A26),
    Color(0xFF553B39),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF5C3F3F),
    Color(0xFF4C3D3D),
    Color(0xFF999999),
    Color(0xCC999999),
    Color(0x99999999),
    Color(0x66999999),
    Color(0x33999999),
    Color(0x1A999999),
    Color(0x999999),
    Color(0xFFF0F0F0),
    Color(0xFF272727),
    Color(0x272727),
    Color(0xFF3D3D3D),
    Color(0x3D3D3D),
    Color(0xFF4D4B4B),
    Color(0xFF363636),
    Color(0xFF735E5E),
    Color(0x99808080),
    Color(0xFF474747),
    Color(0xFF414141),
    Color(0xFFC92F27),
    Color(0x99191919),
    Color(0xFF1C1B1E),
    Color(0xFF4D4D4D),
    Color(0xFF4D4D4D),
    Color(0x994D4D4D),
    Color(0xFFB14242),
    Color(0xFF8E3131),
    Color(0xFFD04E4E),
    Color(0x26000000),
)
