package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Набор цветов темы.
 */
object BrandThemeColorsBase : ThemeColors(
    Color(0xFF00BE63),
    Color(0xCC00BE63),
    Color(0x9900BE63),
    Color(0x0000BE63),
    Color(0xFF0F9558),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFF00BE63),
    Color(0xFF0F9558),
    Color(0xFF294D45),
    Color(0xFFFFFFFF),
    Color(0xCCFFFFFF),
    Color(0xFFF54B4B),
    Color(0xFF523A41),
    Color(0xFF423840),
    Color(0xFF999B9F),
    Color(0xCC999B9F),
    Color(0x99999B9F),
    Color(0x66999B9F),
    Color(0x33999B9F),
    Color(0x1A999B9F),
    Color(0x00999B9F),
    Color(0xFFE8EAED),
    Color(0xFF23272D),
    Color(0x0023272D),
    Color(0xFF31363F),
    Color(0x0031363F),
    Color(0xFF434A56),
    Color(0xFF2C323A),
    Color(0xFF555E6D),
    Color(0x99909396),
    Color(0xFF294D45),
    Color(0xFF2D4142),
    Color(0xFF00BE63),
    Color(0x99191B20),
    Color(0xFF161717),
    Color(0xFF424957),
    Color(0xFF424957),
    Color(0x99424957),
    Color(0xFF42B15C),
    Color(0xFF075F35),
    Color(0xFF4ED082),
    Color(0x26FFFFFF),
)
