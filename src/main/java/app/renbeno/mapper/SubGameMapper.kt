/*
 * Builds the ordered sub-game list for a game from its market items, with a Main entry first,
 * Default and Item entries pointing at the main id, and an optional Insight entry second.
 * buildSubGames walks the items in order and calls findSubGameId to pick the parent id each child
 * entry points at.
 */
package app.renbeno.mapper

import gamemodels.SubGame
import dto.MarketItem
import entity.GameDetails

fun GameDetails.buildSubGames(insightsEnabled: Boolean): List<SubGame> {
    val subGames = mutableListOf<SubGame>()

    marketItems?.forEach { marketItems ->
        if (marketItems.isMain == true) {
            // When gameType differs from mainGameType and no Main exists yet, findSubGameId
            // returns null and this item is dropped.
            findSubGameId(subGames)?.let {
                subGames.add(marketItems.createMainSubGame(it))
            }
        } else {
            // The first non-main item becomes the Main at index 0, named after the game when
            // gameType equals mainGameType; later non-main items become Item entries.
            if (subGames.firstOrNull() !is SubGame.Main) {
                subGames.add(
                    0, createSubGame(
                        marketItems.id ?: -1L, if (gameType == mainGameType) {
                            gameName
                        } else {
                            marketItems.name
                        }
                    )
                )
            } else {
                findSubGameId(subGames)?.let {
                    subGames.add(
                        marketItems.createSubGameFromItem(it)
                    )
                }
            }
        }
    }

    // With no usable items, a Main built from gameId keeps the list from being empty.
    if (subGames.isEmpty()) {
        subGames.add(
            createSubGame(gameId ?: -1L, gameName)
        )
    }

    // add insights
    if (insightsEnabled && (hasInsights == true)) {
        // Index 1 is valid because the list has at least one entry here; with exactly one entry
        // the Insight is appended.
        subGames.add(
            1,
            createInsightSubGame(findSubGameId(subGames) ?: -1L)
        )
    }

    return subGames
}

fun GameDetails.findSubGameId(subGames: List<SubGame>): Long? {
    // For the main game type the game's own id is used; otherwise the id of the first Main in the
    // list, or null if there is none.
    return if (gameType == mainGameType) gameId
    else {
        subGames.firstOrNull { it is SubGame.Main }?.id
    }
}

fun createInsightSubGame(gameId: Long): SubGame.Insight {
    // Fixed id of the insights sub-game
    return SubGame.Insight(-746L, gameId)
}

fun createSubGame(gameId: Long, fullName: String?): SubGame.Main {
    // The same value fills both ids of the Main entry.
    return SubGame.Main(gameId, gameId, fullName)
}

fun MarketItem.createMainSubGame(gameId: Long): SubGame.Default {
    return SubGame.Default(
        id ?: -1L, name.orEmpty(), gameId
    )
}

fun MarketItem.createSubGameFromItem(gameId: Long): SubGame.Item {
    return SubGame.Item(id ?: -1L, name.orEmpty(), gameId)
}
