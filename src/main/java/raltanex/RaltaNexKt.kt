/*
 * Draws a fixed-height two-team match card in Compose. The card has three parts: a header with the
 * period info, a row where two team logos flank the score and an optional timer badge, and a
 * centred description. Every text is drawn in white from StaticColors using AppTheme typography,
 * and every size comes from AppDimens. The badge is the only part that can be left out, and it is
 * drawn only when the timer model's value is non-null.
 */
package raltanex

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import badge.Badge
import dimens.AppDimens
import org.melvorix.renbeno.advanced.impl.presentation.components.logo.LogoSide
import org.melvorix.renbeno.advanced.impl.presentation.models.CardTwoTeamLineUiModel
import org.melvorix.uikit.compose.color.StaticColors
import teamlogo.TeamLogo
import theme.AppTheme

/**
 * The caller's modifier comes first in the chain, so the horizontal padding, full width and card
 * height are applied after whatever the caller passed.
 */
@Composable
fun RaltaNex(uiModel: CardTwoTeamLineUiModel, modifier: Modifier = Modifier) {
    val colors = StaticColors
    Column(
        modifier = modifier.padding(horizontal = AppDimens.horizontalPadding).fillMaxWidth().height(AppDimens.cardHeight)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().height(AppDimens.headerHeight),
            contentAlignment = Alignment.Center,
        ) {
            // The header wraps to at most two lines and ends with an ellipsis beyond that, inside
            // the box of fixed header height.
            Text(
                text = uiModel.matchPeriodInfo,
                modifier = Modifier.fillMaxWidth(),
                color = colors.white,
                style = AppTheme.typography.titleStyle,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2

            )
        }
        // Both logos have weight 1f, so they share the width the middle column leaves over; for
        // example, a 300dp row with a 60dp middle gives each logo 120dp.
        Row(
            modifier = Modifier.fillMaxWidth().height(AppDimens.teamsRowHeight)
        ) {
            TeamLogo(
                model = uiModel.teamOne,
                side = LogoSide.LEFT,
                modifier = Modifier.weight(1f)
            )
            // Intrinsic max width makes this column as wide as its widest child, score or badge,
            // so the full-width score text is centred over that width only.
            Column(
                modifier = Modifier.width(IntrinsicSize.Max).height(IntrinsicSize.Max)
            ) {
                Box(
                    modifier = Modifier.height(AppDimens.scoreHeight),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = uiModel.score,
                        modifier = Modifier.fillMaxWidth(),
                        color = colors.white,
                        style = AppTheme.typography.scoreStyle,
                        textAlign = TextAlign.Center)
                }
                // If the timer value is null, no badge is drawn and the column holds just the
                // score.
                val badgeModel = uiModel.matchTimerUiModel.value
                if (badgeModel != null) {
                    Badge(model = badgeModel)
                }
            }
            TeamLogo(
                model = uiModel.teamTwo,
                side = LogoSide.RIGHT,
                modifier = Modifier.weight(1f)
            )
        }
        Box(
            modifier = Modifier.fillMaxWidth().padding(top = AppDimens.descriptionTopPadding, bottom = AppDimens.descriptionBottomPadding).height(AppDimens.descriptionHeight),
            contentAlignment = Alignment.Center
        ) {
            // No maxLines is set, so the description may wrap and is cut with an ellipsis only
            // where it overflows the fixed-height box.
            Text(
                text = uiModel.matchDescription,
                color = colors.white,
                style = AppTheme.typography.descriptionStyle,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis)
        }
    }
}
