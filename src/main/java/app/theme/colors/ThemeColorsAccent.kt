package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Fixed theme color set.
 */
object ThemeColorsAccent : ThemeColors(
    Color(4279484991L),
    Color(3423846975L),
    Color(2568208959L),
    Color(1294911),
    Color(4280129855L),
    Color(4294967295L),
    Color(3439329279L),
    Color(4279484991L),
    Color(4280129855L),
    Color(4281225534L),
    Color(4294967295L),
    Color(3439329279L),
    Color(4294265675L),
    Color(4283448641L),
    Color(4282530623L),
    Color(4287600528L),
    Color(3431962512L),
    Color(2576324496L),
    Color(1720686480),
    Color(865048464),
    Color(445618064),
    Color(9410448),
    Color(4293326312L),
    Color(4280560171L),
    Color(2370091),
    Color(4281612862L),
    Color(3422782),
    Color(4282863446L),
    Color(4281284154L),
    Color(4282469460L),
    Color(2569284139L),
    Color(4281225534L),
    Color(4281419070L),
    Color(4279484991L),
    Color(2568625695L),
    Color(4279901208L),
    Color(4283454809L),
    Color(4283454809L),
    Color(2572178777L),
    Color(4279869303L),
    Color(4279269209L),
    Color(4279935097L),
    Color(651686615)
)
