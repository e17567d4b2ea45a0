/*
 * Provides a palette object built by handing ThemeColors 43 Color values positionally. Which value
 * lands in which role is set entirely by the order of the constructor's parameters, so entries
 * must stay in this sequence.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Some values recur, such as 0xFF00BE63 in three slots and 0xFFFFFFFF in several. They are
 * separate arguments, so changing one slot leaves the other slots with the old value. The last
 * entry's alpha 0x26 is 38/255, about 15% of white.
 */
object DefaultThemeColors2 :
    ThemeColors(
        Color(0xFF00BE63L),
        Color(0xCC00BE63L),
        Color(0x9900BE63),
        Color(0x0000BE63),
        Color(0xFF58CE96L),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFF00BE63L),
        Color(0xFF58CE96L),
        Color(0xFFD4F4E4L),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFFE84444L),
        Color(0xFFFCE8E8L),
        Color(0xFFFEF4F4L),
        Color(0xFF7E8695L),
        Color(0xCC7E8695L),
        Color(0x997E8695L),
        Color(0x667E8695),
        Color(0x337E8695),
        Color(0x1A7E8695),

        Color(0x007E8695),
        Color(0xFF252A30L),
        Color(0xFFEFEFF1L),
        Color(0x00EFEFF1),
        Color(0xFFFFFFFFL),
        Color(0x00FFFFFF),
        Color(0xFFDBDFE6L),
        Color(0xFFFAFAFAL),
        Color(0xFF252A30L),
        Color(0x99D7DDE4L),
        Color(0xFFD4F4E4L),
        Color(0xFFEAFAF2L),
        Color(0xFF00BE63L),
        Color(0x99D6DAE1L),
        Color(0xFFFFFFFFL),
        Color(0xFFDDDFE4L),
        Color(0xFFDDDFE4L),
        Color(0x99DDDFE4L),
        Color(0xFF494B51L),
        Color(0xFF171A21L),
        Color(0xFF464A53L),
        Color(0x26FFFFFF)
    )
