/*
 * Creates a ThemeColors singleton from 43 constant ARGB colors in constructor order; the object is
 * initialised once, on first use.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Alpha is the leading byte: 0xED202121 is nearly opaque at 237/255, about 93%, while the 0x7D7D7D
 * run steps down from 0xFF through 0xCC, 0x99, 0x66, 0x33 and 0x1A to 0x00. Order matters, because
 * every slot is matched by position.
 */
object ThemeColorsPurple : ThemeColors(
    Color(0xFF36393D),
    Color(0xCC36393D),
    Color(0x9936393D),
    Color(0x0036393D),
    Color(0xFF606060),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFD7A800),
    Color(0xFFF0CD4F),
    Color(0xFFF9EEC7),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF7D7D7D),
    Color(0xCC7D7D7D),
    Color(0x997D7D7D),
    Color(0x667D7D7D),
    Color(0x337D7D7D),
    Color(0x1A7D7D7D),
    Color(0x007D7D7D),
    Color(0xED202121),
    Color(0xFFEFEFEF),
    Color(0x00EFEFEF),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFE2E2E2),
    Color(0xFFF6F6F6),
    Color(0xFF575963),
    Color(0x99DEDEDE),
    Color(0xFF8C8C8C),
    Color(0xFFCACACA),
    Color(0xFF36393D),
    Color(0x99CCCCCC),
    Color(0xFFFFFFFF),
    Color(0xFFE4E4E4),
    Color(0xFFE4E4E4),
    Color(0x99E4E4E4),
    Color(0xFFE3C040),
    Color(0xFFC59E12),
    Color(0xFFFFEDAE),
    Color(0x26050505)
)
