/*
 * Builds a ThemeColors singleton from 43 positional colors. The first four share RGB 49C4E9 at
 * alphas FF, CC, 99 and 00.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The seven AAAFB1 entries step alpha through FF, CC, 99, 66, 33, 1A and 00, from 1.0 down to 0 in
 * 0.2 steps with a stop near 0.1. The last entry, 0x26FFFFFF, is white at 38/255, about 0.15.
 */
object DefaultThemeColors3 : ThemeColors(
    Color(0xFF49C4E9),
    Color(0xCC49C4E9),
    Color(0x9949C4E9),
    Color(0x0049C4E9),
    Color(0xFF1589AD),
    Color(0xFF111618),
    Color(0xCC111618),
    Color(0xFFE59029),
    Color(0xFF895619),
    Color(0xFF5C3A10),
    Color(0xFF111618),
    Color(0xCC111618),
    Color(0xFFF54B4B),
    Color(0xFF684244),
    Color(0xFF503538),
    Color(0xFFAAAFB1),
    Color(0xCCAAAFB1),
    Color(0x99AAAFB1),
    Color(0x66AAAFB1),
    Color(0x33AAAFB1),
    Color(0x1AAAAFB1),
    Color(0x00AAAFB1),
    Color(0xFFEAEBEB),
    Color(0xFF1F2124),
    Color(0x001F2124),
    Color(0xFF28292C),
    Color(0x0028292C),
    Color(0xFF1F2124),
    Color(0xFF0B0E0F),
    Color(0xFF43484D),
    Color(0x993F484B),
    Color(0xFF394D53),
    Color(0xFF2C3D42),
    Color(0xFF6D8288),
    Color(0x99151616),
    Color(0xFF2B3E43),
    Color(0xFF404547),
    Color(0xFF404547),
    Color(0x99404547),
    Color(0xFF25515E),
    Color(0xFF306474),
    Color(0xFF83CCE2),
    Color(0x26FFFFFF)
)
