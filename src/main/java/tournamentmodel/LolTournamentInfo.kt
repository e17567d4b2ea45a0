package tournamentmodel

import description.TeamItem
import groupstage.GroupStageItems
import header.TournamentHeaderItems
import socialmedia.SocialMediaItem

/** A LoL tournament's page as the back end gives it; [info] is null when the tournament has none yet. */
data class LolTournamentInfo(
    val statisticsId: Long,
    val header: TournamentHeaderItems.Header,
    val info: TournamentInfoModel?,
    val groupStages: List<GroupStageItems.Group>,
    val description: String,
    val socialMedia: List<SocialMediaItem>,
)

/** The tournament's facts: its start ([startDate], dd.MM.yyyy), top teams, prizes by place, tabs, statistics and bets. */
data class TournamentInfoModel(
    val startDate: String,
    val topTeams: List<TeamItem>,
    val prizeDistribution: List<String>,
    val tabs: List<Tab>,
    val statistics: Boolean,
    val bets: List<String>,
) {
    /** A tab of the tournament's page: its [title] and the lines it shows when chosen. */
    data class Tab(val id: Long, val title: String, val lines: List<String>)
}

/** A plain row of the tournament's page: its [text], and what a tap on it does ([action], none when null). */
data class TournamentRowItem(val id: String, val text: String, val action: Action? = null) : recycler.DiffableItem {
    override val key: Any get() = id

    /** What a row's tap asks of the screen. */
    sealed interface Action {
        data object ToggleGroups : Action
        data object TogglePrizes : Action
        data object OpenStatistics : Action
        data class SelectTab(val tabId: Long) : Action
    }
}
