/*
 * Dagger factory for the game events view model. It keeps a provider for each of the nine
 * constructor arguments and, on every get(), resolves them all and builds a new view model. Its
 * order follows this view model's constructor, which differs from the forecast view model's: the
 * scenario comes first, and teamId and gameId come near the end. The fields, get() and create()
 * must therefore change together with that constructor.
 */
package org.melvorix.statistic.game_events.presentation.viewmodel

import coroutines.CoroutineDispatchers
import dagger.internal.Factory
import javax.inject.Provider
import lottie.LottieConfigurator
import org.melvorix.statistic.game_events.domain.GetGameEventsScenarioImpl
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import themeusecase.GetThemeStreamUseCase

/** Makes a game's events view model. */
class GameEventsViewModelFactory(
    private val scenario: Provider<GetGameEventsScenarioImpl>,
    private val lottieConfigurator: Provider<LottieConfigurator>,
    private val headerDelegate: Provider<TwoTeamHeaderDelegate>,
    private val connectionObserver: Provider<ConnectionObserver>,
    private val errorHandler: Provider<ErrorHandler>,
    private val teamId: Provider<Long>,
    private val gameId: Provider<String>,
    private val getThemeStreamUseCase: Provider<GetThemeStreamUseCase>,
    private val dispatchers: Provider<CoroutineDispatchers>,
) : Factory<GameEventsViewModel> {
    /**
     * Every argument here has a distinct type, so passing them in the wrong order fails to compile
     * rather than silently mixing values.
     */
    override fun get() = GameEventsViewModel(
        scenario.get(), lottieConfigurator.get(), headerDelegate.get(), connectionObserver.get(), errorHandler.get(),
        teamId.get(), gameId.get(), getThemeStreamUseCase.get(), dispatchers.get(),
    )

    companion object {
        // This is static for Java callers and builds the factory without resolving any provider.
        @JvmStatic
        fun create(
            scenario: Provider<GetGameEventsScenarioImpl>, lottieConfigurator: Provider<LottieConfigurator>,
            headerDelegate: Provider<TwoTeamHeaderDelegate>, connectionObserver: Provider<ConnectionObserver>,
            errorHandler: Provider<ErrorHandler>, teamId: Provider<Long>, gameId: Provider<String>,
            getThemeStreamUseCase: Provider<GetThemeStreamUseCase>, dispatchers: Provider<CoroutineDispatchers>,
        ) = GameEventsViewModelFactory(scenario, lottieConfigurator, headerDelegate, connectionObserver, errorHandler, teamId, gameId, getThemeStreamUseCase, dispatchers)
    }
}
