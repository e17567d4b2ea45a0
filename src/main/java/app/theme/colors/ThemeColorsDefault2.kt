package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Fixed theme color set.
 */
object ThemeColorsDefault2 : ThemeColors(
    Color(4282683715L),
    Color(3427045699L),
    Color(2571407683L),
    Color(4493635),
    Color(4285114217L),
    Color(4294967295L),
    Color(3439329279L),
    Color(4282683715L),
    Color(4285114217L),
    Color(4292931039L),
    Color(4294967295L),
    Color(3439329279L),
    Color(4293411908L),
    Color(4294764776L),
    Color(4294898932L),
    Color(4286355869L),
    Color(3430717853L),
    Color(2575079837L),
    Color(1719441821),
    Color(863803805),
    Color(444373405),
    Color(8165789),
    Color(4280960320L),
    Color(4293784050L),
    Color(15593970),
    Color(4294967295L),
    Color(16777215),
    Color(4292207073L),
    Color(4294244857L),
    Color(4280508017L),
    Color(2580343778L),
    Color(4292865247L),
    Color(4293916399L),
    Color(4282683715L),
    Color(2580601565L),
    Color(4294967295L),
    Color(4292141282L),
    Color(4292141282L),
    Color(2580865250L),
    Color(4289643461L),
    Color(4280378490L),
    Color(4282026919L),
    Color(640366899)
)
