package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Fixed theme color set.
 */
object ThemeColorsPrimary : ThemeColors(
    Color(4278882203L),
    Color(3423244187L),
    Color(2567606171L),
    Color(692123),
    Color(4280789688L),
    Color(4294967295L),
    Color(3439329279L),
    Color(4278235739L),
    Color(4287207348L),
    Color(4292998118L),
    Color(4294967295L),
    Color(3439329279L),
    Color(4293938253L),
    Color(4294764776L),
    Color(4294898932L),
    Color(4284846228L),
    Color(3429208212L),
    Color(2573570196L),
    Color(1717932180),
    Color(862294164),
    Color(442863764),
    Color(6656148),
    Color(4281481799L),
    Color(4293323755L),
    Color(15133675),
    Color(4294967295L),
    Color(16777215),
    Color(4291615450L),
    Color(4293981942L),
    Color(4278206790L),
    Color(2578634708L),
    Color(4287161582L),
    Color(4289984510L),
    Color(4279731086L),
    Color(2579090635L),
    Color(4294967295L),
    Color(4291748834L),
    Color(4291748834L),
    Color(2580472802L),
    Color(4282623922L),
    Color(4279004278L),
    Color(4284341995L),
    Color(637546553)
)
