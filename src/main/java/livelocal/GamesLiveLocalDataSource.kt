package livelocal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import livegame.LiveGameModel
import liveresult.LiveResult

/** The special event's live games last loaded, kept while the app runs. */
class GamesLiveLocalDataSource {
    private val gamesLive = MutableStateFlow<LiveResult<List<LiveGameModel>>?>(null)

    /** The kept result and each one saved after it; nothing while none is kept. */
    fun observeGamesLive(): Flow<LiveResult<List<LiveGameModel>>> = gamesLive.filterNotNull()

    fun saveGamesLive(result: LiveResult<List<LiveGameModel>>) {
        gamesLive.value = result
    }

    fun hasGamesLive(): Boolean = gamesLive.value != null

    fun clearGamesLive() {
        gamesLive.value = null
    }
}
