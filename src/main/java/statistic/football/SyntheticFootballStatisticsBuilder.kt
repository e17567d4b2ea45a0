/*
 * Appends the half statistics block to a list of recycler items: a section header, a row of period
 * labels and two team rows, home then away. Nothing is added when the game has no periods. All
 * three rows map the same periods list in the same order, so position i in each row refers to the
 * same period.
 */
package statistic.football

import resources.ResourceManager
import recycler.DiffableItem
import com.melvorix.onexcore.GameType
import gamedetails.GameDetailsModel
import org.melvorix.cyber.game.core.presentation.header.HeaderItems
import strings.ErrorMessageKey
import formatters.NameFormatter

fun MutableList<DiffableItem>.addStatisticItems(
    gameDetailsModel: GameDetailsModel,
    cyberGames: GameType,
    resourceManager: ResourceManager,
) {
    // Returning early keeps the section header from appearing with no rows beneath it.
    if (gameDetailsModel.periodsContainer().periods().isEmpty()) return
    add(
        HeaderItems.header(
            section = 1,
            descriptionId = ErrorMessageKey.half_statistics,
            resourceManager = resourceManager,
        )
    )
    val headerBackground = getHeaderBackground(cyberGames)
    val timeList = gameDetailsModel.periodsContainer().periods().map {
        // Set games label each period through the set string and all others through the time
        // string, with the period's value as the format argument.
        if (cyberGames is GameType.SetGame) {
            resourceManager.getString(
                ErrorMessageKey.cybergame_synthetic_set,
                it.value()
            )
        } else {
            resourceManager.getString(
                ErrorMessageKey.cybergame_synthetic_time,
                it.value()
            )
        }
    }
    add(SyntheticFootballStatisticHeaderUiModel(headerBackground, timeList))
    add(
        SyntheticFootballStatisticUiModel(
            gameDetailsModel.homeTeamName(),
            NameFormatter.format(gameDetailsModel.homeImages().firstOrNull().orEmpty()),
            getBackgroundByGame(cyberGames, false),
            gameDetailsModel.periodsContainer().periods().map {
                it.homeScore()
            }
        )
    )
    add(
        SyntheticFootballStatisticUiModel(
            gameDetailsModel.awayTeamName(),
            NameFormatter.format(gameDetailsModel.awayImages().firstOrNull().orEmpty()),
            getBackgroundByGame(cyberGames, true),
            gameDetailsModel.periodsContainer().periods().map {
                it.awayScore()
            }
        )
    )
}
