/*
 * Supplies a fixed ThemeColors singleton, internal to the module, built from 43 colors passed by
 * position.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * 0xFFE96E32 fills several slots here and is also one of the eight values in
 * MediumIndividualColors. Nothing links these copies, so changing one leaves the others as they
 * are.
 */
internal object NeutralThemeColors : ThemeColors(
    Color(0xFFE96E32),
    Color(0xCCE96E32),
    Color(0x99E96E32),
    Color(0x00E96E32),
    Color(0xFFED8B5B),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE96E32),
    Color(0xFFED8B5B),
    Color(0xFFFCE7DC),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF86736D),
    Color(0xCC86736D),
    Color(0x9986736D),
    Color(0x6686736D),
    Color(0x3386736D),
    Color(0x1A86736D),
    Color(0x0086736D),
    Color(0xFF37261D),
    Color(0xFFEEEDED),
    Color(0x00EEEDED),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFE1DCDB),
    Color(0xFFFAF8F7),
    Color(0xFF3C3F44),
    Color(0x99D7D5D5),
    Color(0xFFE7E3E2),
    Color(0xFFF3F1F0),
    Color(0xFFE96E32),
    Color(0x99D7D5D5),
    Color(0xFFFFFFFF),
    Color(0xFFDDDBDA),
    Color(0xFFDDDBDA),
    Color(0x99DDDBDA),
    Color(0xFFF0923B),
    Color(0xFFDE6B00),
    Color(0xFFE8A94B),
    Color(0x268A370F)
)
