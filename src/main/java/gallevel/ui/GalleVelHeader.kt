/*
 * Builds the header row of the tournament table. A fixed number column and a weighted team column
 * come first, followed by one rounded, lightly shaded label cell per header entry. The number and
 * team fields are public and take their labels from string resources, so that text does not come
 * from the ui model.
 */
package gallevel.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import collections.EventList
import dimens.AppDimens
import model.TournamentTableHeaderCellUiModel
import org.melvorix.uikit.compose.color.StaticColors
import strings.ErrorMessageKey
import theme.AppTheme
import typography.AppTypography

/**
 * Header row of the table: a number column, a team column taking the remaining width, then one
 * cell per entry in headerCells. Column widths here match GalleVelTeamItem, so headers line
 * up with team rows only while both stay in step.
 */
@Composable
internal fun GalleVelHeader(
    headerCells: EventList<TournamentTableHeaderCellUiModel>,
) {
    // AppDimens.rowHeight sets the row height and also the number column's width, which makes that
    // cell square.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppDimens.rowHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextNumberField()
        TeamNameField()
        // The index is ignored, so this walks headerCells in order; each cell is keyed by its
        // label, so two cells with the same label share a key.
        headerCells.forEachIndexed { _, cell ->
            key(cell.label) {
                // Header cells take their shade from StaticColors.white20, while the two fixed
                // fields use AppTheme.colors.white20.
                GalleVelCell(
                    modifier = Modifier.background(
                        color = StaticColors.white20,
                        shape = RoundedCornerShape(AppDimens.cornerRadius)
                    ),
                    text = cell.label,
                    style = cell.cellStyle
                )
            }
        }
    }
}

@Composable
fun TextNumberField() {
    // Its width equals the row height, and the text is centred on one line and ellipsised if it
    // overflows.
    Text(
        text = stringResource(ErrorMessageKey.number),
        modifier = Modifier
            .width(AppDimens.rowHeight)
            .fillMaxHeight()
            .background(
                color = AppTheme.colors.white20,
                shape = RoundedCornerShape(AppDimens.cornerRadius)
            )
            .padding(
                vertical = AppDimens.cellPadding
            ),
        color = AppTheme.colors.white,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.textStyle
    )
}

/**
 * Needs RowScope for weight(1f), which gives this field whatever width the number column and the
 * header cells leave over.
 */
@Composable
fun RowScope.TeamNameField() {
    // The start padding sits outside the background, leaving a gap after the number column, while
    // the later padding insets the text inside that background.
    Text(
        text = stringResource(ErrorMessageKey.team),
        modifier = Modifier
            .padding(start = AppDimens.cellPadding)
            .weight(1f)
            .fillMaxHeight()
            .background(
                color = AppTheme.colors.white20,
                shape = RoundedCornerShape(AppDimens.cornerRadius)
            )
            .padding(
                horizontal = AppDimens.contentPadding,
                vertical = AppDimens.cellPadding
            ),
        color = AppTheme.colors.white,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.textStyle
    )
}
