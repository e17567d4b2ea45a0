package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Fixed theme color set.
 */
object ThemeColorsContrast : ThemeColors(
    Color(4283521217L),
    Color(3427883201L),
    Color(2572245185L),
    Color(5331137),
    Color(4285560792L),
    Color(4294967295L),
    Color(3439329279L),
    Color(4290650406L),
    Color(4293675085L),
    Color(4294495952L),
    Color(4294967295L),
    Color(3439329279L),
    Color(4293411908L),
    Color(4294764776L),
    Color(4294898932L),
    Color(4286282393L),
    Color(3430644377L),
    Color(2575006361L),
    Color(1719368345),
    Color(863730329),
    Color(444299929),
    Color(8092313),
    Color(4280756275L),
    Color(4293980662L),
    Color(15790582),
    Color(4294967295L),
    Color(16777215),
    Color(4291941603L),
    Color(4294572799L),
    Color(4281941075L),
    Color(2580338426L),
    Color(4290494463L),
    Color(4292599293L),
    Color(4283521217L),
    Color(2580336349L),
    Color(4294967295L),
    Color(4292797167L),
    Color(4292797167L),
    Color(2581521135L),
    Color(4285956039L),
    Color(4283126679L),
    Color(4287930090L),
    Color(637929253)
)
