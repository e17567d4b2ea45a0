/*
 * Builds one fixed palette as a singleton that extends ThemeColors, handing it 43 Color values by
 * position. The ThemeColors constructor decides what each slot means, so the order here must
 * follow its parameter order. Swapping two entries still compiles but shows the wrong color.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Each literal is 0xAARRGGBB with alpha in the top byte, so 0xCC27B657 is the green of 0xFF27B657
 * at 204/255, about 80% opacity. Literals without an L still read the same way. Hex values above
 * 0x7FFFFFFF are Long anyway, and smaller ones go to Color(Int), which uses the same layout.
 */
object ClassicThemeColors :
    ThemeColors(
        Color(0xFF27B657L),
        Color(0xCC27B657L),
        Color(0x9927B657),
        Color(0x0027B657),

        Color(0xFF65D189L),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFF025CF6L),
        Color(0xFF5E94F0L),
        Color(0xFFD1E2FFL),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFFE84444L),
        Color(0xFFFCE8E8L),
        Color(0xFFFEF4F4L),
        Color(0xFF7A837AL),
        Color(0xCC7A837AL),
        Color(0x997A837AL),
        Color(0x667A837A),
        Color(0x337A837A),
        Color(0x1A7A837A),

        Color(0x007A837A),
        Color(0xFF222924L),
        Color(0xFFF0F0F0L),
        Color(0x00F0F0F0),
        Color(0xFFFFFFFFL),
        Color(0x00FFFFFF),
        Color(0xFFD2DED6L),
        Color(0xFFE9EBEAL),
        Color(0xFF40784CL),
        Color(0x99D0E8D3L),
        Color(0xFFA3FFC2L),
        Color(0xFFC6FCD8L),
        Color(0xFF27B657L),
        Color(0x99BFD2C3L),
        Color(0xFFFFFFFFL),
        Color(0xFFD8E9DFL),
        Color(0xFFD8E9DFL),
        Color(0x99D8E9DFL),
        Color(0xFF24C749L),
        Color(0xFF1CA73AL),
        Color(0xFF28ED53L),
        Color(0x2600390D)
    )
