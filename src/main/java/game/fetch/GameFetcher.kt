/*
 * Declares a suspending lookup that returns a game model for a game id.
 */
package game.fetch

import game.model.GameModel

interface GameFetcher {
    suspend fun fetchGame(gameId: String): GameModel
}
