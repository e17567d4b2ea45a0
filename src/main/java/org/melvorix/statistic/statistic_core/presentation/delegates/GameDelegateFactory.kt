package org.melvorix.statistic.statistic_core.presentation.delegates

import dagger.internal.Factory
import javax.inject.Provider
import router.Router

/** Makes the game delegate of a statistic screen. */
class GameDelegateFactory(
    private val appSettingsFeature: Provider<appsettings.AppSettingsFeature>,
    private val router: Provider<Router>,
    private val gameId: Provider<Long>,
    private val resourceFeature: Provider<resourcefeature.ResourceFeature>,
    private val settingsFeature: Provider<statisticsettings.SettingsFeature>,
) : Factory<GameDelegate> {
    /**
     * Each call reads every provider once and builds a new delegate, passing the values in
     * constructor order.
     */
    override fun get() = GameDelegate(appSettingsFeature.get(), router.get(), gameId.get(), resourceFeature.get(), settingsFeature.get())

    /**
     * Provides a static way to make the factory.
     */
    companion object {
        // create only wraps the providers; nothing is read from them until get is called.
        @JvmStatic
        fun create(
            appSettingsFeature: Provider<appsettings.AppSettingsFeature>, router: Provider<Router>, gameId: Provider<Long>,
            resourceFeature: Provider<resourcefeature.ResourceFeature>, settingsFeature: Provider<statisticsettings.SettingsFeature>,
        ) = GameDelegateFactory(appSettingsFeature, router, gameId, resourceFeature, settingsFeature)
    }
}
