/*
 * Dagger factory for the forecast view model. It keeps a provider for each of the nine constructor
 * arguments, including the game id and team id, and on every get() it resolves them all and builds
 * a new view model. Its fields, get() and create() all follow the view model's parameter order, so
 * a change to that constructor means changing the three together.
 */
package org.melvorix.statistic.forecast.presentation.viewmodel

import coroutines.CoroutineDispatchers
import dagger.internal.Factory
import forecastdomain.ForecastStatisticUseCase
import javax.inject.Provider
import lottie.LottieConfigurator
import org.melvorix.statistic.statistic_core.presentation.delegates.TwoTeamHeaderDelegate
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import themeusecase.GetThemeStreamUseCase

/** Makes a game's forecast view model. */
class ForecastStatisticViewModelFactory(
    private val useCase: Provider<ForecastStatisticUseCase>,
    private val gameId: Provider<String>,
    private val teamId: Provider<Long>,
    private val errorHandler: Provider<ErrorHandler>,
    private val lottieConfigurator: Provider<LottieConfigurator>,
    private val headerDelegate: Provider<TwoTeamHeaderDelegate>,
    private val connectionObserver: Provider<ConnectionObserver>,
    private val getThemeStreamUseCase: Provider<GetThemeStreamUseCase>,
    private val dispatchers: Provider<CoroutineDispatchers>,
) : Factory<ForecastStatisticViewModel> {
    /**
     * Arguments are passed in the constructor's order: useCase feeds forecastStatisticUseCase, and
     * gameId and teamId are whatever their providers return at the moment of this call.
     */
    override fun get() = ForecastStatisticViewModel(
        useCase.get(), gameId.get(), teamId.get(), errorHandler.get(), lottieConfigurator.get(), headerDelegate.get(),
        connectionObserver.get(), getThemeStreamUseCase.get(), dispatchers.get(),
    )

    companion object {
        // This is static for Java callers and only stores the providers; nothing is resolved until
        // get().
        @JvmStatic
        fun create(
            useCase: Provider<ForecastStatisticUseCase>, gameId: Provider<String>, teamId: Provider<Long>, errorHandler: Provider<ErrorHandler>,
            lottieConfigurator: Provider<LottieConfigurator>, headerDelegate: Provider<TwoTeamHeaderDelegate>,
            connectionObserver: Provider<ConnectionObserver>, getThemeStreamUseCase: Provider<GetThemeStreamUseCase>,
            dispatchers: Provider<CoroutineDispatchers>,
        ) = ForecastStatisticViewModelFactory(useCase, gameId, teamId, errorHandler, lottieConfigurator, headerDelegate, connectionObserver, getThemeStreamUseCase, dispatchers)
    }
}
