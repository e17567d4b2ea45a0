/*
 * Supplies forty-three ARGB colors to the ThemeColors constructor, and each argument fills the
 * slot at its position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The 0x808080 run steps its alpha through FF, CC, 99, 66, 33, 1A and 00 in seven entries, so
 * adding or dropping one argument anywhere shifts every later color into the wrong slot.
 */
public object ThemeColorsSetFour2 : ThemeColors(
    Color(0xFF242424),
    Color(0xCC242424),
    Color(0x99242424),
    Color(0x242424),
    Color(0xFF585858),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFC70000),
    Color(0xFFF84444),
    Color(0xFFF3E2E2),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFDE3838),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF808080),
    Color(0xCC808080),
    Color(0x99808080),
    Color(0x66808080),
    Color(0x33808080),
    Color(0x1A808080),
    Color(0x808080),
    Color(0xFF212121),
    Color(0xFFEDF0F2),
    Color(0xEBEFF4),
    Color(0xFFFFFFFF),
    Color(0xFFFFFF),
    Color(0xFFDADADA),
    Color(0xFFF9F9F9),
    Color(0xFF493B3B),
    Color(0x99D0D0D0),
    Color(0xFFA4A4A4),
    Color(0xFFCDCDCD),
    Color(0xFF242424),
    Color(0x99D8D8D8),
    Color(0xFFFFFFFF),
    Color(0xFFD8D8D8),
    Color(0xFFD8D8D8),
    Color(0x99D8D8D8),
    Color(0xFFCB0505),
    Color(0xFFEB1616),
    Color(0xFFFFA3A3),
    Color(0x26909090),
)
