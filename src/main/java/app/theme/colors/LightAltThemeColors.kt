/*
 * Supplies a singleton ThemeColors palette from 43 literal ARGB colors, bound to the constructor's
 * parameters purely by argument order, so inserting or dropping one shifts every later role.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * 0xFFCE2E3B opens the list and recurs at positions eight and thirty-four. The last entry,
 * 0x26522B2E, has alpha 26, about 15% opacity. Entries 37 and 38 are both D7DEE4, and entry 39
 * repeats it at alpha 99.
 */
object LightAltThemeColors : ThemeColors(
    Color(0xFFCE2E3B),
    Color(0xCCCE2E3B),
    Color(0x99CE2E3B),
    Color(0x00CE2E3B),
    Color(0xFFD85862),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFCE2E3B),
    Color(0xFFD85862),
    Color(0xFFF7DCDE),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF7A8292),
    Color(0xCC7A8292),
    Color(0x997A8292),
    Color(0x667A8292),
    Color(0x337A8292),
    Color(0x1A7A8292),
    Color(0x007A8292),
    Color(0xFF1C1E23),
    Color(0xFFEEEFF1),
    Color(0x00EEEFF1),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFDDDFE4),
    Color(0xFFFAF9F9),
    Color(0xFF7B737C),
    Color(0x99F7D9DB),
    Color(0xFFEAEDF0),
    Color(0xFFF4F6F7),
    Color(0xFFCE2E3B),
    Color(0x99DBDDE1),
    Color(0xFFFFFFFF),
    Color(0xFFD7DEE4),
    Color(0xFFD7DEE4),
    Color(0x99D7DEE4),
    Color(0xFFCB2734),
    Color(0xFFAC242F),
    Color(0xFFE42938),
    Color(0x26522B2E),
)
