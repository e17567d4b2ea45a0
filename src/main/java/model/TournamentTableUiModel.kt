package model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import collections.EventList
import org.melvorix.cyber.game.core.compose.tabs.model.TabsUiModel

/** A tournament table: the tabs of its stages, the header row and one row per team in rank order. */
data class TournamentTableUiModel(
    val tabsUiModel: TabsUiModel,
    val headerCells: EventList<TournamentTableHeaderCellUiModel>,
    val teams: EventList<TournamentTableTeamUiModel>,
)

/** A column's title in the header row, drawn in the column's [cellStyle]. */
data class TournamentTableHeaderCellUiModel(
    val label: String,
    val cellStyle: TournamentTableCellStyle,
)

/** A team's row: its rank [number], name, logo address and one cell per header column. */
data class TournamentTableTeamUiModel(
    val number: String,
    val teamName: String,
    val teamImage: String,
    val teamInfo: EventList<TournamentTableHeaderCellUiModel>,
)

/** The width of a statistic column: narrow for counts, wide for points. */
enum class TournamentTableCellStyle(val width: Dp) {
    NARROW(28.dp),
    WIDE(40.dp),
}
