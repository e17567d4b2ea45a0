/*
 * Draws a 32 dp white circle above the team's title and aligns both to the card side passed in.
 * Only a TeamCardModel has a title to show; any other TeamUiModel gets an empty text under the
 * circle.
 */
package teamlogo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.melvorix.renbeno.advanced.impl.presentation.components.logo.LogoSide
import org.melvorix.uikit.compose.color.StaticColors
import team.TeamUiModel
import teamcard.TeamCardModel

/** A team's logo (a round placeholder) over its name, kept to the card's [side]. */
@Composable
fun TeamLogo(model: TeamUiModel, side: LogoSide, modifier: Modifier = Modifier) {
    // Every side other than LEFT aligns to the end, so a new LogoSide value would also end up on
    // the right.
    val alignment = if (side == LogoSide.LEFT) Alignment.Start else Alignment.End
    Column(modifier = modifier, horizontalAlignment = alignment) {
        // This is a plain filled circle; no image is loaded here.
        Box(Modifier.size(32.dp).background(StaticColors.white, CircleShape))
        // The safe cast gives null for models other than TeamCardModel, and orEmpty turns that
        // into "". Long titles wrap to two lines and then end in an ellipsis.
        Text(
            text = (model as? TeamCardModel)?.title.orEmpty(),
            color = StaticColors.white,
            textAlign = if (side == LogoSide.LEFT) TextAlign.Start else TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )
    }
}
