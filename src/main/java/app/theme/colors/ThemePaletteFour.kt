/*
 * Defines a ThemeColors singleton from 43 positional colors. Its green base has the same alpha
 * steps and slot order as the other ThemeColors objects in this package, so every slot index keeps
 * the same role across them.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The values are 0xAARRGGBB. The final 0x26000000 is black at an alpha of 0x26, which is 38 of 255
 * or about 15 percent. The two equal 0xFF4D4D4D arguments still fill two separate slots, and a
 * 99-alpha copy of the same grey follows them.
 */
internal object ThemePaletteFour : ThemeColors(
    Color(0xFF34A725),
    Color(0xCC34A725),
    Color(0x9934A725),
    Color(0x0034A725),
    Color(0xFF36872C),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF34A725),
    Color(0xFF36872C),
    Color(0xFF3E553B),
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
    Color(0x00999999),
    Color(0xFFF0F0F0),
    Color(0xFF272727),
    Color(0x00272727),
    Color(0xFF3D3D3D),
    Color(0x003D3D3D),
    Color(0xFF4B4D4B),
    Color(0xFF373737),
    Color(0xFF5E7370),
    Color(0x995A635B),
    Color(0xFF3E553B),
    Color(0xFF3D493C),
    Color(0xFF34A725),
    Color(0x99191919),
    Color(0xFF191A19),
    Color(0xFF4D4D4D),
    Color(0xFF4D4D4D),
    Color(0x994D4D4D),
    Color(0xFF73B142),
    Color(0xFF368E31),
    Color(0xFF97D04E),
    Color(0x26000000),
)
