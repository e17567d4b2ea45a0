package lastgamesdata

import java.util.concurrent.ConcurrentHashMap

/** Games' last games once loaded, kept while the app runs. */
class LastGameLocalDataSource {
    private val games = ConcurrentHashMap<String, LastGames>()

    fun get(gameId: String): LastGames? = games[gameId]

    fun put(gameId: String, lastGames: LastGames) {
        games[gameId] = lastGames
    }
}
