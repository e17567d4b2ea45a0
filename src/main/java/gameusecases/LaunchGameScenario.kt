package gameusecases

import kotlinx.coroutines.flow.Flow
import launchmodels.LaunchGameResult
import org.melvorix.renbeno.core.domain.models.LaunchGameScenarioParams

/** Launches a game: reads the feed its state calls for and moves it from line to live. */
interface LaunchGameScenario {
    suspend operator fun invoke(
        params: LaunchGameScenarioParams,
        hasGameInsights: Boolean,
        isNewFeedEnable: Boolean,
    ): Flow<LaunchGameResult>
}
