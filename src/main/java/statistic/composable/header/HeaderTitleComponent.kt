/*
 * Shows the game name and tournament title joined as "Game. Title" in one auto-resized block of up
 * to two lines.
 */
package statistic.composable.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import dimens.AppDimens
import org.melvorix.uikit.compose.utils.AutoResizeText
import textstyle.toTextStyle
import typography.AppTypography

@Composable
internal fun HeaderTitleComponent(
    gameName: String,
    tournamentTitle: String,
    modifier: Modifier = Modifier
) {
    // An empty gameName draws nothing at all, even when tournamentTitle has text. For example,
    // "Chess" and "Open" render as "Chess. Open".
    if (gameName.isNotEmpty()) {
        AutoResizeText(
            text = gameName + ". " + tournamentTitle,
            fontStyle = AppTypography.title.toTextStyle(),
            minTextSize = AppDimens.minTextSize,
            maxTextSize = AppDimens.maxTextSize,
            centerAlignment = Alignment.Center,
            overflow = TextOverflow.Ellipsis,
            modifier = modifier,
            fontMaxLines = 2
        )
    }
}
