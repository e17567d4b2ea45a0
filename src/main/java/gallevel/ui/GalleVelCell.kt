/*
 * Draws one table cell as single-line white centred text, cut with an ellipsis when it does not
 * fit.
 */
package gallevel.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import dimens.AppDimens
import model.TournamentTableCellStyle
import org.melvorix.uikit.compose.color.StaticColors
import typography.AppTypography

/** A statistic cell of the table, as wide as its column's [style], after a gap; [modifier] draws its background. */
@Composable
internal fun GalleVelCell(
    modifier: Modifier,
    text: String,
    style: TournamentTableCellStyle,
) {
    // The start gap comes before the caller's modifier, so the background does not cover it. The
    // vertical padding comes after, so the text sits inside the background. fillMaxHeight
    // stretches the cell to its row's height.
    Text(
        text = text,
        modifier = Modifier
            .padding(start = AppDimens.cellPadding)
            .width(style.width)
            .fillMaxHeight()
            .then(modifier)
            .padding(vertical = AppDimens.cellPadding),
        color = StaticColors.white,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTypography.textStyle,
    )
}
