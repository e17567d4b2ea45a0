/*
 * Draws one team's row for a live match: the team name always appears, and an extra text is added
 * beside it when the model has one. Left-to-right layout is forced so the order stays the same in
 * any locale. The two private helpers differ in text style and alignment, while the public
 * function decides their weights and padding.
 */
package matchinfo.reallive

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import dimens.AppDimens
import matchinfo.MatchInfoUiModel
import org.melvorix.uikit.compose.color.StaticColors
import typography.AppTypography

@Composable
fun OneTeamRealLive(
    uiModel: MatchInfoUiModel.TeamUiModel,
    modifier: Modifier = Modifier,
) {
    // Without this override a right-to-left locale would mirror the Row and put the extra text to
    // the left of the name.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Row(modifier = modifier) {
            // Both children are weighted 3:1, so in a 400 px row the name gets 300 px and the
            // extra 100 px; when the extra is absent, the name is the only weighted child and
            // takes the full width.
            TeamName(
                text = uiModel.name,
                modifier = Modifier
                    .padding(start = AppDimens.spacing, end = AppDimens.spacing)
                    .defaultMinSize(minHeight = AppDimens.height0)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .weight(3f),
            )
            // The extra is added only when hasExtra is true; its text is not checked here.
            if (uiModel.hasExtra) {
                ExtraInfo(
                    text = uiModel.extra,
                    modifier = Modifier
                        .padding(end = AppDimens.spacing)
                        .defaultMinSize(minHeight = AppDimens.height0)
                        .wrapContentHeight(Alignment.CenterVertically)
                        .weight(1f),
                )
            }
        }
    }
}

@Composable
private fun ExtraInfo(text: String, modifier: Modifier = Modifier) {
    // Like the name, it is cut off after three lines, but it is centered and uses the smaller
    // caption style.
    Text(
        modifier = modifier,
        text = text,
        textAlign = TextAlign.Center,
        color = StaticColors.white,
        maxLines = 3,
        style = AppTypography.caption(),
    )
}

@Composable
private fun TeamName(text: String, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier,
        text = text,
        color = StaticColors.white,
        maxLines = 3,
        style = AppTypography.title(),
    )
}
