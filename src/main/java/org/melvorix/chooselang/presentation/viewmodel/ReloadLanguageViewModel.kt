/*
 * Drives the prompt shown after a language change, offering to reload now or later.
 * currentLanguageFlow looks up the name of the current language once, and only when first
 * collected. Both choices send the chosen action to ChooseLanguageAnalytics and to the logger with
 * the screen name. "Later" only moves the observable state to ReloadLater. "Now" clears cached
 * banners, rules, games data, bonuses and config, applies the demo config scenario, and restarts
 * through the registration navigator. resetState returns the state to Default.
 */
package org.melvorix.chooselang.presentation.viewmodel

import banners.BannerSlotMapper as BannerMapper
import Zi0.ClearRegistrationBonusesCacheUseCase
import siplanguage.ClearSipLanguageUseCase
import rules.ClearRulesUseCase
import Uh0.CacheDependency
import androidx.lifecycle.viewModelScope
import eP.ApplyDemoConfigScenario
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import org.melvorix.analytics.domain.scope.ChooseLanguageAnalytics
import org.melvorix.remoteconfig.domain.usecases.ClearActiveConfigUseCase
import org.melvorix.remoteconfig.domain.usecases.GetCurrentCodeIsoUseCase
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import language.ChooseLanguageFatmanLogger
import r30.ClearAllGamesInfoUseCase
import r30.ClearGamesActionInfoUseCase
import navigators.RegistrationNavigator
import tt.GetLanguagesListUseCase
import zt.LanguageState

class ReloadLanguageViewModel(
    private val getCurrentCodeIsoUseCase: GetCurrentCodeIsoUseCase,
    private val clearAllBannersUseCase: BannerMapper,
    private val clearRulesUseCase: ClearRulesUseCase,
    private val clearAllGamesInfoUseCase: ClearAllGamesInfoUseCase,
    private val clearGamesActionInfoUseCase: ClearGamesActionInfoUseCase,
    private val clearCurrentSipLanguageUseCase: ClearSipLanguageUseCase,
    private val registrationNavigator: RegistrationNavigator,
    private val clearRegistrationBonusesCacheUseCase: ClearRegistrationBonusesCacheUseCase,
    private val chooseLanguageAnalytics: ChooseLanguageAnalytics,
    private val prophylaxisFeature: CacheDependency,
    private val applyDemoConfigScenario: ApplyDemoConfigScenario,
    private val clearActiveConfigUseCase: ClearActiveConfigUseCase,
    private val chooseLanguageFatmanLogger: ChooseLanguageFatmanLogger,
    private val screenName: String,
    getLanguagesListUseCase: GetLanguagesListUseCase
) : RxViewModel() {

    // Name of the language whose code matches the current one, or empty if none does.
    val currentLanguageFlow: StateFlow<String> = flowOf(
        getLanguagesListUseCase.getLanguages()
            .firstOrNull { it.code == getCurrentCodeIsoUseCase() }?.name ?: ""
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ""
    )

    /**
     * Only this class changes it; getStateFlow exposes it as a read-only StateFlow.
     */
    private val state = MutableStateFlow<LanguageState>(LanguageState.Default)

    fun resetState() {
        state.value = LanguageState.Default
    }

    /**
     * Runs synchronously on the calling thread. All clearing and config steps run before
     * registrationNavigator.restart(), which is the last call.
     */
    fun clearAllAndRestart() {
        clearAllBannersUseCase()
        clearRulesUseCase()
        clearCurrentSipLanguageUseCase.clear()
        clearAllGamesInfoUseCase()
        clearGamesActionInfoUseCase()
        clearRegistrationBonusesCacheUseCase()
        // The trailing invoke() runs the use case returned by clearCacheUseCase().
        prophylaxisFeature.clearCacheUseCase().invoke()
        clearActiveConfigUseCase()
        // Applied only after clearActiveConfigUseCase has run.
        applyDemoConfigScenario()
        registrationNavigator.restart()
    }

    fun getStateFlow(): StateFlow<LanguageState> = state

    /**
     * Records the action and updates the state, but clears nothing and does not restart.
     */
    fun onReloadLater(language: String) {
        val action = ChooseLanguageAnalytics.Action.RELOAD_LATER
        chooseLanguageAnalytics.trackAction(language, action)
        chooseLanguageFatmanLogger.log(
            screenName = screenName,
            language = language,
            action = action.value
        )

        state.value = LanguageState.ReloadLater
    }

    /**
     * Records the action the same way as onReloadLater. It leaves the state unchanged and restarts
     * immediately through clearAllAndRestart.
     */
    fun onReloadNow(language: String) {
        val action = ChooseLanguageAnalytics.Action.RELOAD_NOW
        chooseLanguageAnalytics.trackAction(language, action)
        chooseLanguageFatmanLogger.log(
            screenName = screenName,
            language = language,
            action = action.value
        )

        clearAllAndRestart()
    }
}
