/*
 * Creates a palette singleton by giving ThemeColors 43 Color constants positionally. The
 * constructor's parameter order alone maps them to roles, so keep the count and sequence intact
 * when editing.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Alpha is the top byte of each literal. For example, 0x998C8C8C is grey 0x8C8C8C at 153/255,
 * about 60% opacity, and 0x008C8C8C is fully transparent. The final 0x26383838 is dark grey at
 * about 15% opacity.
 */
object LightThemeColors3 :
    ThemeColors(
        Color(0xFF8C8C8CL),
        Color(0xCC8C8C8CL),
        Color(0x998C8C8C),
        Color(0x008C8C8C),

        Color(0xFFA5A5A5L),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFFFFD51EL),
        Color(0xFFF4CE27L),
        Color(0xFFFFF3D6L),
        Color(0xFFFFFFFFL),
        Color(0xCCFFFFFFL),
        Color(0xFFE84444L),
        Color(0xFFFCE8E8L),
        Color(0xFFFEF4F4L),
        Color(0xFF7A7A7AL),
        Color(0xCC7A7A7AL),
        Color(0x997A7A7AL),
        Color(0x667A7A7A),
        Color(0x337A7A7A),
        Color(0x1A7A7A7A),

        Color(0x007A7A7A),
        Color(0xFF232323L),
        Color(0xFFEBEDEFL),
        Color(0x00EBEDEF),
        Color(0xFFFFFFFFL),
        Color(0x00FFFFFF),
        Color(0xFFDCDCDCL),
        Color(0xFFF9F9F9L),
        Color(0xFF393939L),
        Color(0x99D0D0D0L),
        Color(0xFFD3D3D3L),
        Color(0xFFE1E1E1L),
        Color(0xFF8C8C8CL),
        Color(0x99C9C9C9L),
        Color(0xFFFFFFFFL),
        Color(0xFFE2E2E2L),
        Color(0xFFE2E2E2L),
        Color(0x99E2E2E2L),
        Color(0xFFCE3C41L),
        Color(0xFFEA4348L),
        Color(0xFFFF565CL),
        Color(0x26383838)
    )
