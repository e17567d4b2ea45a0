/*
 * Declares a ThemeColors singleton of 43 ARGB values passed positionally to the uikit constructor,
 * so each slot's role follows from where the value sits.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Arguments 37 and 38 are the same opaque grey and 39 repeats it at 0x99, 60% opacity, while the
 * grey at 16 to 22 falls through 0xFF, 0xCC, 0x99, 0x66, 0x33, 0x1A and 0x00, from 100% to 0%.
 */
object DarkThemeColorsPrimary : ThemeColors(
    Color(0xFF00C554),
    Color(0xCC00C554),
    Color(0x9900C554),
    Color(0x0000C554),
    Color(0xFF0C9648),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF2B79FD),
    Color(0xFF2A60BE),
    Color(0xFF283650),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF544657),
    Color(0xFF3F4255),
    Color(0xFF88909B),
    Color(0xCC88909B),
    Color(0x9988909B),
    Color(0x6688909B),
    Color(0x3388909B),
    Color(0x1A88909B),
    Color(0x0088909B),
    Color(0xFFDADDE2),
    Color(0xFF1F2124),
    Color(0x001F2124),
    Color(0xFF28292C),
    Color(0x0028292C),
    Color(0xFF191B1D),
    Color(0xFF242527),
    Color(0xFF515559),
    Color(0x9945494E),
    Color(0xFF214333),
    Color(0xFF24352F),
    Color(0xFF00C554),
    Color(0x99111113),
    Color(0xFF141414),
    Color(0xFF505154),
    Color(0xFF505154),
    Color(0x99505154),
    Color(0xFF26B061),
    Color(0xFF188C4A),
    Color(0xFF13CC62),
    Color(0x26FFFFFF),
)
