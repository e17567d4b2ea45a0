/*
 * Declares a singleton palette that extends ThemeColors with 43 constant colors passed by
 * position. Since roles follow the constructor's parameter order, moving an entry changes which
 * part of the theme it colors.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Entries such as 0x99595959 appear in two separate slots, so they must be edited individually.
 * The last value, 0x26000000, is black with alpha 38/255, about 15% opacity. The grey run drops
 * alpha from 0xFF to 0x00 in steps of 0x33 except 0x1A.
 */
object RedThemeColors2 :
    ThemeColors(
        Color(0xFFE24400L),
        Color(0xCCE24400L),
        Color(0x99E24400),
        Color(0x00E24400),

        Color(0xFFA93B0BL),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFF5E1700L),
        Color(0xFF4D1B0BL),
        Color(0xFF988881L),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFFF53737L),
        Color(0xFF4A2929L),
        Color(0xFF382727L),
        Color(0xFF97999BL),
        Color(0xCC97999BL),
        Color(0x9997999BL),
        Color(0x6697999B),
        Color(0x3397999B),
        Color(0x1A97999B),

        Color(0x0097999B),
        Color(0xFFF2F2F3L),
        Color(0xFF141414L),
        Color(0x00141414),
        Color(0xFF262626L),
        Color(0x00262626),
        Color(0xFF3B3B3BL),
        Color(0xFF232324L),
        Color(0xFF646668L),
        Color(0x99595959L),
        Color(0xFF403530L),
        Color(0xFF302D2CL),
        Color(0xFFE24400L),
        Color(0x99595959L),
        Color(0xFF1E1711L),
        Color(0xFF3D3D3DL),
        Color(0xFF3D3D3DL),
        Color(0x993D3D3DL),
        Color(0xFFA84423L),
        Color(0xFF78250AL),
        Color(0xFFB24C2BL),
        Color(0x26000000)
    )
