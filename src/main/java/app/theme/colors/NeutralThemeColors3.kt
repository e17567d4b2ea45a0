/*
 * Provides a ThemeColors singleton built from 43 positional ARGB values.
 */
package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * The third ED1E2B entry has alpha 0x37, which is 55/255 or about 0.22. In the other ThemeColors
 * sets shown, the third entry uses 0x99. The 948B8B run still steps from FF to 00 in seven stops.
 */
object NeutralThemeColors3 : ThemeColors(
    Color(0xFFED1E2B),
    Color(0xCCED1E2B),
    Color(0x37ED1E2B),
    Color(0x00ED1E2B),
    Color(0xFFAE262F),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF596169),
    Color(0xFF43474B),
    Color(0xFF262424),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF57363E),
    Color(0xFF4B3136),
    Color(0xFF948B8B),
    Color(0xCC948B8B),
    Color(0x99948B8B),
    Color(0x66948B8B),
    Color(0x33948B8B),
    Color(0x1A948B8B),
    Color(0x00948B8B),
    Color(0xFFF8EDED),
    Color(0xFF262424),
    Color(0x00262424),
    Color(0xFF323030),
    Color(0x00323030),
    Color(0xFF221D1D),
    Color(0xFF2C2929),
    Color(0xFF842626),
    Color(0x99666666),
    Color(0xFF66282C),
    Color(0xFF4E1F22),
    Color(0xFFED1E2B),
    Color(0x99211D1D),
    Color(0xFF444444),
    Color(0xFF4E4C4C),
    Color(0xFF4E4C4C),
    Color(0x994E4C4C),
    Color(0xFFAA0B15),
    Color(0xFFEA101D),
    Color(0xFFFF6670),
    Color(0x26FFDEDE)
)
