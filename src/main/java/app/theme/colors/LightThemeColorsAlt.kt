/*
 * Supplies a second fixed light ThemeColors singleton, internal to the module. It has the same
 * count and order of 43 positional colors as the other ThemeColors objects here, so a given slot
 * means the same role in each.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The alpha byte comes first. 0x99D73237 is 153/255, about 60% opaque. 0x00D73237 is fully
 * transparent yet still carries its RGB, which matters wherever the color is blended or animated
 * toward another.
 */
internal object LightThemeColorsAlt : ThemeColors(
    Color(0xFFD73237),
    Color(0xCCD73237),
    Color(0x99D73237),
    Color(0x00D73237),
    Color(0xFFDF5B5F),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFD73237),
    Color(0xFFDF5B5F),
    Color(0xFFF8DCDD),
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
    Color(0xFF221D1D),
    Color(0xFFEBEDEF),
    Color(0x00EBEDEF),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFDBDEE1),
    Color(0xFFF6F5F5),
    Color(0xFF8B7777),
    Color(0x99F4CCCC),
    Color(0xFFEDEFF0),
    Color(0xFFF6F7F7),
    Color(0xFFD73237),
    Color(0x99D7DBDF),
    Color(0xFFFFFFFF),
    Color(0xFFD7DBDF),
    Color(0xFFD7DBDF),
    Color(0x99D7DBDF),
    Color(0xFFE93D43),
    Color(0xFFC3141A),
    Color(0xFFE3474C),
    Color(0x263D292A)
)
