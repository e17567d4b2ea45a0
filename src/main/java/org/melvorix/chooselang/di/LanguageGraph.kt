package org.melvorix.chooselang.di

import Uh0.CacheDependency
import Zi0.ClearRegistrationBonusesCacheUseCase
import android.content.Context
import android.content.SharedPreferences
import app.di.factories.FavoritesFactory
import banners.BannerSlotMapper
import config.ConfigRepository
import eP.ApplyDemoConfigScenario
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import navigators.RegistrationNavigator
import org.melvorix.analytics.domain.scope.ChooseLanguageAnalytics
import org.melvorix.chooselang.presentation.viewmodel.ReloadLanguageViewModel
import org.melvorix.client1.di.app.AppGraph
import org.melvorix.core.data.data_source.CombinedGamesDataSource
import org.melvorix.onexlocalization.LocaleInteractor
import org.melvorix.remoteconfig.domain.usecases.ClearActiveConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.GetCurrentCodeIsoUseCase
import r30.ClearAllGamesInfoUseCase
import r30.ClearGamesActionInfoUseCase
import rules.ClearRulesUseCase
import siplanguage.ClearSipLanguageUseCase
import tt.GetLanguagesListUseCase

/**
 * The language reload's graph: the caches named in the app's language that a new language empties
 * (banners, rules, in-house games, registration bonuses, maintenance notice, call language) and the
 * configs, before the app starts over on [registrationNavigator].
 */
class LanguageGraph(
    private val context: Context,
    private val localeInteractor: LocaleInteractor,
    private val graph: AppGraph,
    private val configRepository: () -> ConfigRepository,
    private val registrationNavigator: () -> RegistrationNavigator,
    private val gamesDataSource: () -> CombinedGamesDataSource,
) {
    private fun store(name: String): SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    /** Where the demo config loads after a reload: it outlives the screen that asked. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The reload dialog's view model, its choices logged as the screen [screenName]'s. */
    fun reloadLanguageViewModel(screenName: String) = ReloadLanguageViewModel(
        GetCurrentCodeIsoUseCase(localeInteractor),
        BannerSlotMapper(graph.bannerLocalDataSource),
        ClearRulesUseCase(store(RULES)),
        ClearAllGamesInfoUseCase(gamesDataSource()),
        ClearGamesActionInfoUseCase(gamesDataSource()),
        ClearSipLanguageUseCase(store(SIP_LANGUAGE)),
        registrationNavigator(),
        ClearRegistrationBonusesCacheUseCase(store(REGISTRATION_BONUSES)),
        ChooseLanguageAnalytics(graph.analyticsTracker),
        CacheDependency(store(PROPHYLAXIS)),
        ApplyDemoConfigScenario(democonfig.ApplyDemoConfigScenario(configRepository()), scope),
        ClearActiveConfigUseCase(configRepository()),
        FavoritesFactory.provideFavorites(graph.fatmanFeature),
        screenName,
        GetLanguagesListUseCase(context),
    )

    companion object {
        const val RULES = "rules"
        const val SIP_LANGUAGE = "sip_language"
        const val REGISTRATION_BONUSES = "registration_bonuses"
        const val PROPHYLAXIS = "prophylaxis"
    }
}
