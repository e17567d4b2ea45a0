/*
 * Creates a single ThemeColors object from 43 constant colors supplied by position, with no
 * behavior of its own.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The opening hue 0xFF13C23F recurs at positions one, eight and thirty-four, so changing that
 * color means editing each occurrence; position four holds the same hue at alpha 0x00, which is
 * fully transparent.
 */
object ThemeColorsPaletteE : ThemeColors(
    Color(0xFF13C23F),
    Color(0xCC13C23F),
    Color(0x9913C23F),
    Color(0x0013C23F),
    Color(0xFF42CE65),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF13C23F),
    Color(0xFF42CE65),
    Color(0xFFD7F5DE),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFE84444),
    Color(0xFFFCE8E8),
    Color(0xFFFEF4F4),
    Color(0xFF5F9298),
    Color(0xCC5F9298),
    Color(0x995F9298),
    Color(0x665F9298),
    Color(0x335F9298),
    Color(0x1A5F9298),
    Color(0x005F9298),
    Color(0xFF0C414F),
    Color(0xFFEBF1F4),
    Color(0x00EBF1F4),
    Color(0xFFFFFFFF),
    Color(0x00FFFFFF),
    Color(0xFFDAE2E7),
    Color(0xFFF3F8FA),
    Color(0xFF437D84),
    Color(0x99C5E4E8),
    Color(0xFFD7F5DE),
    Color(0xFFEBFAEF),
    Color(0xFF13C23F),
    Color(0x99D1DFE6),
    Color(0xFFFFFFFF),
    Color(0xFFD1E2E5),
    Color(0xFFD1E2E5),
    Color(0x99D1E2E5),
    Color(0xFF097D6A),
    Color(0xFF16946F),
    Color(0xFF1EC896),
    Color(0x262B3639),
)
