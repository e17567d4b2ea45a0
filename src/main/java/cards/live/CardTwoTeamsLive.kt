/*
 * Renders a live two-team match card as a fixed-height vertical stack driven entirely by one
 * CardTwoTeamLiveUiModel. From top to bottom it shows a period line, a row with both team logos
 * around the score and an optional timer badge, a row of per-team card and corner stats, and a
 * description line. Text fields from the model are turned into annotated strings with the current
 * Android Context during composition. Team one is placed on the left and team two on the right in
 * both the logo row and the stats row.
 */
package cards.live

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import badge.Badge
import dimens.AppDimens
import org.melvorix.renbeno.advanced.impl.presentation.components.logo.LogoSide
import org.melvorix.renbeno.advanced.impl.presentation.models.CardTwoTeamLiveUiModel
import org.melvorix.uikit.compose.color.StaticColors
import teamlogo.TeamLogo
import teamstats.TeamStats
import theme.AppTheme

@Composable
internal fun CardTwoTeamsLive(
    modifier: Modifier = Modifier,
    uiModel: CardTwoTeamLiveUiModel
) {
    // The caller's modifier is applied first, so its settings sit outside the horizontal padding
    // and fixed card height; every child row must fit inside AppDimens.cardHeight.
    Column(
        modifier = modifier
            .padding(horizontal = AppDimens.horizontalPadding)
            .fillMaxWidth()
            .height(AppDimens.cardHeight)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.logoHeight),
            contentAlignment = Alignment.Center
        ) {
            // Limited to one ellipsized line so a long period text cannot grow past the logoHeight
            // box.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = uiModel.matchPeriodInfo.toAnnotatedString(LocalContext.current),
                color = StaticColors.White,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodyLarge
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.topPadding)
                .height(AppDimens.teamRowHeight)
        ) {
            // The left and right logos both carry weight 1f, so they split the width that the
            // score column leaves over.
            TeamLogo(
                model = uiModel.teamOne,
                side = LogoSide.LEFT,
                modifier = Modifier.weight(1f)
            )
            // IntrinsicSize.Max sizes this middle column to its widest child, either the score or
            // the badge, so the logos only get the space that remains.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .height(IntrinsicSize.Max)
            ) {
                Box(
                    modifier = Modifier
                        .height(AppDimens.scoreHeight),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = uiModel.score.toAnnotatedString(LocalContext.current),
                        color = StaticColors.White,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = AppTheme.typography.bodyMedium
                    )
                }
                // The timer badge appears only when the model's timer value is non-null; otherwise
                // the column holds just the score.
                uiModel.matchTimerUiModel.value?.let {
                    Badge(model = it)
                }
            }
            TeamLogo(
                model = uiModel.teamTwo,
                side = LogoSide.RIGHT,
                modifier = Modifier.weight(1f)
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.bottomRowTopPadding)
        ) {
            // Each stats block has weight 1f and the same fixed spacer lies between them, so each
            // block takes half of the remaining width. Team one's counts are on the left and team
            // two's on the right.
            TeamStats(
                redCards = uiModel.teamOneRedCards,
                yellowCards = uiModel.teamOneYellowCards,
                corners = uiModel.teamOneCorners,
                modifier = Modifier
                    .weight(1f)
                    .height(AppDimens.logoHeight)
            )
            Spacer(modifier = Modifier.width(AppDimens.spacerWidth))
            TeamStats(
                redCards = uiModel.teamTwoRedCards,
                yellowCards = uiModel.teamTwoYellowCards,
                corners = uiModel.teamTwoCorners,
                modifier = Modifier
                    .weight(1f)
                    .height(AppDimens.logoHeight)
            )
        }
        // The description has a fixed height and one ellipsized line, so a long text cannot change
        // the card's height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.matchDescriptionHeight),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = uiModel.matchDescription.toAnnotatedString(LocalContext.current),
                color = StaticColors.White,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.bodySmall
            )
        }
    }
}
