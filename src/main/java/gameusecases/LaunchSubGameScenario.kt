package gameusecases

import com.melvorix.onexuser.domain.user.UserInteractor
import geo.GetCurrentCountryIdUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import launchgame.GameConfig
import launchmodels.LaunchSubGameResult
import org.melvorix.renbeno.core.data.GameScreenRepository

/**
 * Launches sub-game [execute]'s subGameId of game gameId: reads the game's line or live feed again
 * every [PERIOD_MILLIS] and says whether the sub-game is still in it and how many markets it has.
 */
class LaunchSubGameScenario(
    private val repository: GameScreenRepository,
    private val userInteractor: UserInteractor,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
) {
    fun execute(subGameId: Long, isLive: Boolean, gameId: Long, sportId: Long, hasGameInsights: Boolean): Flow<LaunchSubGameResult> = flow {
        while (true) {
            val config = GameConfig(getCurrentCountryIdUseCase(), !userInteractor.isUnsubscribed())
            val details = if (isLive) repository.loadLiveGame(gameId, config, hasGameInsights) else repository.loadLineGame(gameId, config, hasGameInsights)
            val found = details != null && repository.subGames.value.any { it.id == subGameId }
            emit(
                if (found) LaunchSubGameResult.Loaded(subGameId, repository.markets.value.orEmpty().count { it.subGameId == subGameId })
                else LaunchSubGameResult.NotFound(subGameId),
            )
            if (!found) return@flow
            delay(PERIOD_MILLIS)
        }
    }

    companion object {
        const val PERIOD_MILLIS = 4_000L
    }
}
