/*
 * Builds a palette object by passing ThemeColors 43 Color constants in its parameter order. Blank
 * lines only group the source, and the arguments remain one flat positional list, so grouping
 * carries no meaning to the constructor.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Every literal is 0xAARRGGBB. For instance, 0x669E9894 is 0x9E9894 at 102/255, about 40% opacity,
 * and 0x26FFFFFF is white at about 15% opacity. 0xFFFF8231 fills the first slot and two later
 * ones, and they must be changed separately.
 */
object WarmThemeColors :
    ThemeColors(
        Color(0xFFFF8231L),
        Color(0xCCFF8231L),
        Color(0x99FF8231),
        Color(0x00FF8231),

        Color(0xFFC1672DL),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFFFF8231L),
        Color(0xFFC1672DL),

        Color(0xFF533826L),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFFF54B4BL),
        Color(0xFF512F2BL),

        Color(0xFF412C28L),
        Color(0xFF9E9894L),
        Color(0xCC9E9894L),
        Color(0x999E9894L),

        Color(0x669E9894),
        Color(0x339E9894),
        Color(0x1A9E9894),
        Color(0x009E9894),
        Color(0xFFF8F1EDL),

        Color(0xFF171412L),
        Color(0x00171412),
        Color(0xFF302924L),
        Color(0x00302924),
        Color(0xFF463B33L),
        Color(0xFF29231FL),
        Color(0xFF644937L),
        Color(0x996E5544L),
        Color(0xFF533826L),
        Color(0xFF423025L),
        Color(0xFFFF8231L),
        Color(0x99574B42L),
        Color(0xFF281B0EL),
        Color(0xFF574C42L),
        Color(0xFF574C42L),
        Color(0x99574C42L),
        Color(0xFFFF893CL),
        Color(0xFFDF5E0AL),
        Color(0xFFFF9F61L),
        Color(0x26FFFFFF)
    )
