package logosize

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.melvorix.uikit_sport.compose.team_logo.model.DsTeamLogoSizeType

/** The logo's side. */
fun DsTeamLogoSizeType.logoSize(): Dp = sizeDp.dp

/** The rounding of a square logo's corners: a quarter of its side. */
fun DsTeamLogoSizeType.cornerSize(): CornerSize = CornerSize((sizeDp / 4).dp)
