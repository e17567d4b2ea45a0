/*
 * ThemeColors singleton built from 43 constant ARGB literals, some repeated across slots, such as
 * 0xFF40A788 in the first, eighth and thirty-fourth.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The last value, 0x262E453E, has alpha 0x26, which is 38 of 255 or about 15% opacity. Every
 * ThemeColors variant here ends with a value at that same alpha.
 */
object ThemeColorsVariant2 : ThemeColors(
    Color(0xFF40A788),
    Color(0xCC40A788),
    Color(0x9940A788),
    Color(0x0040A788),
    Color(0xFF66B8A0),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF40A788),
    Color(0xFF66B8A0),
    Color(0xFFDFF0EB),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF738B96),
    Color(0xCC738B96),
    Color(0x99738B96),
    Color(0x66738B96),
    Color(0x33738B96),
    Color(0x1A738B96),
    Color(0x00738B96),
    Color(0xFF1F2C33),
    Color(0xFFEBEFF4),
    Color(0x00EBEFF4),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFD6E1E6),
    Color(0xFFF9FAF9),
    Color(0xFF607984),
    Color(0x99C9DED7),
    Color(0xFFDFF0EB),
    Color(0xFFEFF7F5),
    Color(0xFF40A788),
    Color(0x99D4DDE7),
    Color(0xFFFFFFFF),
    Color(0xFFD5DFE1),
    Color(0xFFD5DFE1),
    Color(0x99D5DFE1),
    Color(0xFF29917E),
    Color(0xFF2C6B63),
    Color(0xFF28A49C),
    Color(0x262E453E)
)
