package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.ThemeColors

/**
 * Fixed theme color set.
 */
object ThemeColorsAlternate : ThemeColors(
    Color(4294921728L),
    Color(3439283712L),
    Color(2583645696L),
    Color(16731648),
    Color(4288760098L),
    Color(4294967295L),
    Color(3439329279L),
    Color(4294921728L),
    Color(4290724621L),
    Color(4283643942L),
    Color(4294967295L),
    Color(3439329279L),
    Color(4294265675L),
    Color(4283510571L),
    Color(4282461224L),
    Color(4287860106L),
    Color(3432222090L),
    Color(2576584074L),
    Color(1720946058),
    Color(865308042),
    Color(445877642),
    Color(9670026),
    Color(4294504941L),
    Color(4279702546L),
    Color(1512466),
    Color(4281346340L),
    Color(3156260),
    Color(4282792755L),
    Color(4281083169L),
    Color(4284762423L),
    Color(2572567093L),
    Color(4283643942L),
    Color(4282331432L),
    Color(4294921728L),
    Color(2572634946L),
    Color(4280556308L),
    Color(4283911234L),
    Color(4283911234L),
    Color(2572635202L),
    Color(4290594348L),
    Color(4284686346L),
    Color(4293216775L),
    Color(654311423)
)
