/*
 * Builds TwoTeamHeaderDelegate instances for dependency injection. The factory only holds seven
 * providers and asks each of them for a value whenever a delegate is requested, so what a delegate
 * receives depends on how those providers are scoped. create is the static entry point and only
 * wraps the constructor.
 */
package org.melvorix.statistic.statistic_core.presentation.delegates

import dagger.internal.Factory
import javax.inject.Provider
import org.melvorix.statistic.statistic_core.domain.usecases.CancelAutoBetUseCase
import org.melvorix.statistic.statistic_core.domain.usecases.EvdeDexUiState
import org.melvorix.statistic.statistic_core.domain.usecases.GetSportUseCase
import org.melvorix.statistic.statistic_core.domain.usecases.GetStatisticsDictionaryByTypeUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager

/** Makes the two-team header delegate of game [gameId]'s statistic screens. */
class StatisticDelegateFactory(
    private val getShortGameFlowUseCase: Provider<CancelAutoBetUseCase>,
    private val getSportUseCase: Provider<GetSportUseCase>,
    private val getDictionaryUseCase: Provider<GetStatisticsDictionaryByTypeUseCase>,
    private val errorHandler: Provider<ErrorHandler>,
    private val updateShortGameUseCase: Provider<EvdeDexUiState>,
    private val resourceManager: Provider<ResourceManager>,
    private val gameId: Provider<String>,
) : Factory<TwoTeamHeaderDelegate> {
    /**
     * Each call reads all seven providers in constructor order and returns a new delegate; nothing
     * is cached here.
     */
    override fun get() = TwoTeamHeaderDelegate(
        getShortGameFlowUseCase.get(), getSportUseCase.get(), getDictionaryUseCase.get(), errorHandler.get(),
        updateShortGameUseCase.get(), resourceManager.get(), gameId.get(),
    )

    companion object {
        // JvmStatic lets Java callers reach create as a static method of the factory class rather
        // than through Companion.
        @JvmStatic
        fun create(
            getShortGameFlowUseCase: Provider<CancelAutoBetUseCase>, getSportUseCase: Provider<GetSportUseCase>,
            getDictionaryUseCase: Provider<GetStatisticsDictionaryByTypeUseCase>, errorHandler: Provider<ErrorHandler>,
            updateShortGameUseCase: Provider<EvdeDexUiState>, resourceManager: Provider<ResourceManager>, gameId: Provider<String>,
        ) = StatisticDelegateFactory(getShortGameFlowUseCase, getSportUseCase, getDictionaryUseCase, errorHandler, updateShortGameUseCase, resourceManager, gameId)
    }
}
