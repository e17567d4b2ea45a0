/*
 * Draws a tournament table as one column: the tab strip, an optional gap, the header row, then one
 * row per team in the order of uiModel.teams.
 */
package gallevel.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import dimens.AppDimens
import model.TournamentTableUiModel
import org.melvorix.cyber.game.core.compose.tabs.component.Tabs

@Composable
internal fun GalleVel(
    uiModel: TournamentTableUiModel,
    onTabClick: (Long) -> Unit,
) {
    Column {
        // Tabs is called even when it has no items; only the gap below it depends on that.
        Tabs(uiModel.tabsUiModel, onTabClick)
        // Space below the tabs only when there are tabs to show
        if (uiModel.tabsUiModel.items.isNotEmpty()) {
            Spacer(modifier = Modifier.height(AppDimens.contentPadding))
        }
        GalleVelHeader(uiModel.headerCells)
        // Keying each row by teamName ties its composition to its team when the list order
        // changes.
        uiModel.teams.forEach { information ->
            key(information.teamName) {
                GalleVelTeamItem(
                    teamItem = information
                )
            }
        }
    }
}
