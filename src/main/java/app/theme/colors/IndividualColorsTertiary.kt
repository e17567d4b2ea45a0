package app.theme.colors

import androidx.compose.ui.graphics.Color
import org.melvorix.uikit.compose.color.IndividualColors

/**
 * Fixed individual color set.
 */
object IndividualColorsTertiary : IndividualColors(
    Color(4280229929L),
    Color(4280888122L),
    Color(4281348680L),
    Color(4280164393L),
    Color(4281672067L),
    Color(4288387013L),
    Color(4282036778L),
    Color(4294927974L)
)
