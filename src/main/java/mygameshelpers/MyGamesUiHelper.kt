package mygameshelpers

import app.mygames.mapContentIdsToStatuses
import mygamesmodels.MyGamesContentItem
import mygamesmodels.MyGamesUiModel

/** Reads the my-games model: which sections it shows and whether it has anything to show. */
object MyGamesUiHelper {
    /** The sections that the model's content ids name, in their order; ids that name no section are left out. */
    fun setupMyGamesContentItems(model: MyGamesUiModel): List<MyGamesContentItem> =
        mapContentIdsToStatuses(model.getContentIds()).filterIsInstance<MyGamesContentItem>()

    /** Whether the model names a section and has an item to show. */
    fun hasContent(model: MyGamesUiModel): Boolean = setupMyGamesContentItems(model).isNotEmpty() && model.hasAnyItem()

    /** Whether the user's teams have no live, line or finished game. */
    fun hasNoGames(games: MyGamesUiModel.GamesModel): Boolean =
        games.getGamesLiveSubSection().getGames().isEmpty() && games.getGamesLineSubSection().getGames().isEmpty() &&
            games.getGamesHistorySubSection().getHistoryGames().isEmpty()
}
