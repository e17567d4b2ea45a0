package mygamesmodels

import groupstage.GroupStageItems
import org.melvorix.special_event.impl.my_games.presentation.model.lottie.MyGamesLottieStateModel
import recycler.DiffableItem

/**
 * What the special event's my-games screen holds: the event's content ids (which sections it shows, in order), the
 * error view, the single game items of the game-status sections and the rows of each list section.
 */
class MyGamesUiModel(
    private val contentIds: List<Int>,
    private val lottieModel: MyGamesLottieStateModel,
    private val gamesModel: GamesModel = GamesModel(),
    private val activeGameItem: DiffableItem? = null,
    private val secondGameItem: DiffableItem? = null,
    private val seventhGameItem: DiffableItem? = null,
    private val sections: Map<Section, List<DiffableItem>> = emptyMap(),
    private val groupStage: List<GroupStageItems.Group> = emptyList(),
) {
    /** The list sections, each with its rows. */
    enum class Section {
        MAPS, MATCHES, TEAM_ITEMS, HEROES, GAMES_TABLE, TOP_PLAYERS, TOURNAMENTS, TEAMS, ABOUT_TOURNAMENT,
        CS2_TOP_PLAYERS, CS2_WINRATE, POPULAR_HEROES, POPULAR_CHAMPIONS, PRIZE_POOL, SOCIAL_NETWORKS,
    }

    /** The rows of one section. */
    class ItemsModel(private val items: List<DiffableItem>) {
        fun getItems(): List<DiffableItem> = items
    }

    /** The rows of the group stage. */
    class GroupStageModel(private val items: List<GroupStageItems.Group>) {
        fun getItems(): List<GroupStageItems.Group> = items
    }

    /** Games of one kind (live or line). */
    class GamesSubSection(private val games: List<DiffableItem>) {
        fun getGames(): List<DiffableItem> = games
    }

    /** Finished games. */
    class HistorySubSection(private val historyGames: List<DiffableItem>) {
        fun getHistoryGames(): List<DiffableItem> = historyGames
    }

    /** The games of the user's teams: the rows over them ([uiItemList]) and the live, line and finished games. */
    class GamesModel(
        private val uiItemList: List<DiffableItem> = emptyList(),
        private val live: List<DiffableItem> = emptyList(),
        private val line: List<DiffableItem> = emptyList(),
        private val history: List<DiffableItem> = emptyList(),
    ) {
        fun getUiItemList(): List<DiffableItem> = uiItemList
        fun getGamesLiveSubSection(): GamesSubSection = GamesSubSection(live)
        fun getGamesLineSubSection(): GamesSubSection = GamesSubSection(line)
        fun getGamesHistorySubSection(): HistorySubSection = HistorySubSection(history)
    }

    private fun items(section: Section) = ItemsModel(sections[section].orEmpty())

    fun getContentIds(): List<Int> = contentIds
    fun getLottieModel(): MyGamesLottieStateModel = lottieModel
    fun getGamesModel(): GamesModel = gamesModel
    fun getActiveGameItem(): DiffableItem? = activeGameItem
    fun getSecondGameItem(): DiffableItem? = secondGameItem
    fun getSeventhGameItem(): DiffableItem? = seventhGameItem
    fun getMapItemsModel(): ItemsModel = items(Section.MAPS)
    fun getMatchItemsModel(): ItemsModel = items(Section.MATCHES)
    fun getTeamItemsModel(): ItemsModel = items(Section.TEAM_ITEMS)
    fun getHeroItemsModel(): ItemsModel = items(Section.HEROES)
    fun getTopPlayerItemsModel(): ItemsModel = items(Section.TOP_PLAYERS)
    fun getTournamentItemsModel(): ItemsModel = items(Section.TOURNAMENTS)
    fun getTeamsModel(): ItemsModel = items(Section.TEAMS)
    fun getAboutTournamentModel(): ItemsModel = items(Section.ABOUT_TOURNAMENT)
    fun getCs2TopPlayersModel(): ItemsModel = items(Section.CS2_TOP_PLAYERS)
    fun getCs2WinrateModel(): ItemsModel = items(Section.CS2_WINRATE)
    fun getPopularHeroesModel(): ItemsModel = items(Section.POPULAR_HEROES)
    fun getPopularChampionsModel(): ItemsModel = items(Section.POPULAR_CHAMPIONS)
    fun getPrizePoolModel(): ItemsModel = items(Section.PRIZE_POOL)
    fun getSocialNetworksModel(): ItemsModel = items(Section.SOCIAL_NETWORKS)
    fun getGroupStageModel(): GroupStageModel = GroupStageModel(groupStage)

    /** Whether any game-status item or list section has something to show. */
    fun hasAnyItem(): Boolean =
        activeGameItem != null || secondGameItem != null || seventhGameItem != null || gamesModel.getUiItemList().isNotEmpty() ||
            sections.values.any { it.isNotEmpty() } || groupStage.any { it.rows.isNotEmpty() }
}
