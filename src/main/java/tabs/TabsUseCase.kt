package tabs

import java.util.concurrent.ConcurrentHashMap

/** The team tab chosen on each game's statistic, kept while the app runs so that reopening a game shows the same team. */
class TabsUseCase {

    /** The tab last chosen on game [gameId] (0, the first team's, until one is chosen). */
    fun selectedTab(gameId: String): Int = selected[gameId] ?: 0

    fun selectTab(gameId: String, page: Int) {
        selected[gameId] = page
    }

    private companion object {
        /** One for the app's run: each game's statistic graph makes its own use case over it. */
        val selected = ConcurrentHashMap<String, Int>()
    }
}
