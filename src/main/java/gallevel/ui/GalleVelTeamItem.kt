/*
 * Draws one team row of the tournament table, mirroring the header's layout. It has a square
 * number cell, a weighted field holding the team's image and name, and then a dark rounded cell
 * per entry in teamInfo. Every cell gets the black40 rounded background, either through the shared
 * backgroundModifier or written out again inline.
 */
package gallevel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import dimens.AppDimens
import icons.Drawables
import model.TournamentTableTeamUiModel
import org.melvorix.cyber.game.core.compose.ImageWithPlaceholder
import org.melvorix.uikit.compose.color.StaticColors
import theme.AppTheme
import typography.AppTypography

// Rounded dark background shared by the team row cells
val backgroundModifier: Modifier = Modifier.background(
    color = StaticColors.black40,
    shape = RoundedCornerShape(AppDimens.cornerRadius)
)

/**
 * One team row, built to the same column widths as GalleVelHeader. The stats cells line up
 * with the header only when teamInfo has the same count and order as headerCells.
 */
@Composable
internal fun GalleVelTeamItem(
    teamItem: TournamentTableTeamUiModel,
) {
    // Top padding comes before height, so each row takes rowSpacing plus rowHeight vertically,
    // with the gap above the row.
    Row(
        modifier = Modifier
            .padding(top = AppDimens.rowSpacing)
            .fillMaxWidth()
            .height(AppDimens.rowHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Uses the same width, centring and one-line ellipsis as the header's number field, so the
        // two columns line up.
        Text(
            text = teamItem.number,
            modifier = Modifier
                .width(AppDimens.rowHeight)
                .fillMaxHeight()
                .then(backgroundModifier)
                .padding(vertical = AppDimens.cellPadding),
            color = AppTheme.colors.white,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.textStyle
        )
        GalleVelTeamField(teamItem = teamItem)
        // Unlike the header, these cells have no key, so Compose matches them by position only.
        teamItem.teamInfo.forEachIndexed { _, cell ->
            GalleVelCell(
                modifier = Modifier.background(
                    color = StaticColors.black40,
                    shape = RoundedCornerShape(AppDimens.cornerRadius)
                ),
                text = cell.label,
                style = cell.cellStyle
            )
        }
    }
}

/**
 * Needs RowScope for weight(1f); the weight reaches the parent Row wherever it sits in the
 * modifier chain.
 */
@Composable
fun RowScope.GalleVelTeamField(
    teamItem: TournamentTableTeamUiModel,
) {
    // The start padding lies outside the background, so a gap separates this field from the number
    // cell; the horizontal padding lies inside it.
    Row(
        modifier = Modifier
            .padding(start = AppDimens.cellPadding)
            .fillMaxHeight()
            .background(
                color = StaticColors.black40,
                shape = RoundedCornerShape(AppDimens.cornerRadius)
            )
            .padding(horizontal = AppDimens.contentPadding)
            .weight(1f),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both modifier arguments use iconSize, so the icon keeps the same square size whichever
        // of them applies.
        ImageWithPlaceholder(
            teamItem.teamImage,
            Drawables.ic_glyph_circle_globe,
            AppTheme.colors.white60,
            Modifier.size(AppDimens.iconSize),
            Modifier.size(AppDimens.iconSize),
            ContentScale.FillWidth
        )
        // The name has no weight, so a long name is ellipsised where the field's width runs out.
        Text(
            text = teamItem.teamName,
            modifier = Modifier.padding(start = AppDimens.contentPadding),
            color = AppTheme.colors.white,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.textStyle
        )
    }
}
