package liverepository

import kotlinx.coroutines.flow.Flow
import livegame.LiveGameModel
import liveresult.LiveResult
import org.melvorix.coef_type.api.domain.models.EnCoefView

/** A special event's live games: loaded from the back end and kept for the event's screens. */
interface GamesLiveRepository {
    fun observeLiveGames(): Flow<LiveResult<List<LiveGameModel>>>
    suspend fun saveLiveGames(actualGameLiveResult: LiveResult<List<LiveGameModel>>)
    fun hasLiveGames(): Boolean
    fun clearLiveGames()

    /** The live games of event [eventId], by the new feed request when [isNewGamesLive], else by the legacy one. */
    suspend fun getGamesLive(
        isNewGamesLive: Boolean,
        eventId: Int,
        enCoefView: EnCoefView,
        userId: Long,
        userRegistrationCountryId: Int,
        cutCoef: Boolean,
    ): List<LiveGameModel>
}
