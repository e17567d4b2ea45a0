/*
 * Declares a singleton ThemeColors palette of 43 constant colors; ThemeColors receives them
 * strictly in the listed order, and all users share the one instance.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Pairs such as 0xFF232C2A and 0x00232C2A share RGB and differ only in alpha, 255 against 0, so
 * the second is fully transparent yet keeps the same hue. Adding or dropping any argument
 * misaligns every parameter after it.
 */
object ThemeColorsIndigo : ThemeColors(
    Color(0xFF00BA98),
    Color(0xCC00BA98),
    Color(0x9900BA98),
    Color(0x0000BA98),
    Color(0xFF178672),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF681BE5),
    Color(0xFF5317B5),
    Color(0xFF281F37),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF6D4449),
    Color(0xFF56373B),
    Color(0xFF8FA9A0),
    Color(0xCC8FA9A0),
    Color(0x998FA9A0),
    Color(0x668FA9A0),
    Color(0x338FA9A0),
    Color(0x1A8FA9A0),
    Color(0x008FA9A0),
    Color(0xFFEDF8F6),
    Color(0xFF232C2A),
    Color(0x00232C2A),
    Color(0xFF323C3A),
    Color(0x00323C3A),
    Color(0xFF1B2523),
    Color(0xFF2A3533),
    Color(0xFF22796D),
    Color(0x99376A58),
    Color(0xFF006A57),
    Color(0xFF045546),
    Color(0xFF00BA98),
    Color(0x99101E1A),
    Color(0xFF134D40),
    Color(0xFF44504E),
    Color(0xFF44504E),
    Color(0x9944504E),
    Color(0xFF057056),
    Color(0xFF0E8B6D),
    Color(0xFF1EDCAE),
    Color(0x26D6FFF5)
)
