package org.melvorix.onboarding.impl.presentation

import androidx.lifecycle.ViewModel
import com.melvorix.config.domain.model.settings.OnboardingSections
import dialogs.ActionDialogManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.melvorix.analytics.domain.scope.AppIntroductionsAnalytics
import org.melvorix.ui_common.utils.ErrorHandler
import presentation.tips.TipsShownCountDecreaser
import presentation.tips.TipsShownSetter
import resources.ResourceManager
import router.NavBarRouter
import router.Router
import themeusecase.GetThemeUseCase
import tipsconfig.TipsConfigProvider
import tipsdomain.TipsShownCountGetter
import tipsscreens.TipsScreenFactory
import tipsusecases.*

/**
 * The onboarding tips dialog of one section ([sectionOrdinal] of [OnboardingSections]): it pages
 * through the section's tips, and closing it, on the last tip or before, marks the section's tips
 * shown. Opened from the tips section of the settings, the showing is not counted against the
 * section's limit.
 */
class TipsDialogViewModel(
    private val getCouponTipsUseCase: GetCouponTipsUseCase,
    private val getGameScreenTipsUseCase: GetGameScreenTipsUseCase,
    setCouponTipsShownUseCase: SetCouponTipsShownUseCase,
    private val getBelbeRaTipsUseCase: GetBelbeRaTipsUseCase,
    private val getAggregatorTipsUseCase: GetAggregatorTipsUseCase,
    getThemeUseCase: GetThemeUseCase,
    private val getCyberTipsUseCase: GetCyberTipsUseCase,
    private val getSettingsTipsUseCase: GetSettingsTipsUseCase,
    setCyberTipsShownUseCase: SetCyberGamesTipsShownUseCase,
    private val getInsightsTipsUseCase: GetInsightsTipsUseCase,
    getExpressTipsUseCase: GetExpressTipsUseCase,
    getAuthenticatorTipsUseCase: GetAuthenticatorTipsUseCase,
    getFinancialSecurityTipsUseCase: GetFinancialSecurityTipsUseCase,
    setInsightsTipsShownUseCase: SetInsightsTipsShownUseCase,
    setGameScreenTipsShownUseCase: SetGameScreenTipsShownUseCase,
    setBelbeRaTipsShownUseCase: SetBelbeRaTipsShownUseCase,
    setAggregatorTipsShownUseCase: SetMyAggregatorTipsShownUseCase,
    setSettingsTipsShownUseCase: SetSettingsTipsShownUseCase,
    setExpressTipsShownUseCase: SetExpressTipsShownUseCase,
    setAuthenticatorTipsShownUseCase: SetAuthenticatorTipsShownUseCase,
    private val fromTipsSectionUseCase: FromTipsSectionUseCase,
    private val tipsConfigProvider: TipsConfigProvider,
    private val tipsShownSetter: TipsShownSetter,
    tipsShownCountGetter: TipsShownCountGetter,
    private val tipsShownCountDecreaser: TipsShownCountDecreaser,
    errorHandler: ErrorHandler,
    router: Router,
    navBarRouter: NavBarRouter,
    tipsScreenFactory: TipsScreenFactory,
    dialogManager: ActionDialogManager,
    appModule: AppModule,
    setFinancialSecurityTipsShownUseCase: SetFinancialSecurityTipsShownUseCase,
    getPromoTipsUseCase: GetPromoTipsUseCase,
    setPromoTipsShownUseCase: SetPromoTipsShownUseCase,
    getHistoryTipsUseCase: GetHistoryTipsUseCase,
    appIntroductionsAnalytics: AppIntroductionsAnalytics,
    setHistoryTipsShownUseCase: SetHistoryTipsShownUseCase,
    getTipsSectionsUseCase: GetTipsSectionsUseCase,
    private val resourceManager: ResourceManager,
    sectionOrdinal: Int,
) : ViewModel() {

    private val section = OnboardingSections.entries[sectionOrdinal]
    private val tips = tipsOf(section)
    private val state = MutableStateFlow(if (tips.isEmpty()) TipsUiState.Closed else page(0))

    /** The tip on screen, or [TipsUiState.Closed] once the dialog is done (at once for a section without tips). */
    val uiState: StateFlow<TipsUiState> = state.asStateFlow()

    /** Next page; on the last tip it closes the dialog. */
    fun onNextClicked() {
        val current = state.value as? TipsUiState.Tip ?: return
        if (current.index + 1 < tips.size) state.value = page(current.index + 1) else onClosed()
    }

    /** The dialog is closed (its close button, the last tip's button or back): the section's tips count as shown. */
    fun onClosed() {
        if (state.value == TipsUiState.Closed) return
        tipsShownSetter.setTipShown(section, true)
        if (fromTipsSectionUseCase()) tipsShownCountDecreaser.decreaseTipsShowedCountForSection(section)
        state.value = TipsUiState.Closed
    }

    private fun page(index: Int) = TipsUiState.Tip(
        index = index,
        counter = resourceManager.getString(org.example.client.R.string.tips_counter, index + 1, tips.size),
        title = tips[index].title,
        description = tips[index].description,
        last = index == tips.lastIndex,
    )

    private fun tipsOf(section: OnboardingSections): List<TipModel> = when (section) {
        OnboardingSections.OFFICE -> getSettingsTipsUseCase()
        OnboardingSections.PROMO_COUPONE -> getCouponTipsUseCase()
        OnboardingSections.GAME_SCREEN -> getGameScreenTipsUseCase()
        OnboardingSections.BET_CONSCTRUCTOR -> getBelbeRaTipsUseCase()
        OnboardingSections.CYBER_SPORT -> getCyberTipsUseCase()
        OnboardingSections.INSIGHTS -> getInsightsTipsUseCase()
        OnboardingSections.MENU_TAB_AGGREGATOR,
        OnboardingSections.AGGREGATOR_SLOTS,
        OnboardingSections.LIVE_AGGREGATOR,
        OnboardingSections.AGGREGATOR_PROMO,
        OnboardingSections.AGGREGATOR_TOURNAMENTS -> getAggregatorTipsUseCase()
        OnboardingSections.POPULAR_OLD_OS -> tipsConfigProvider.tips(org.example.client.R.array.tips_popular_old_os_titles, org.example.client.R.array.tips_popular_old_os_texts)
        else -> emptyList()
    }
}

/** What the tips dialog shows. */
sealed interface TipsUiState {
    /** The tip at [index] of the section's tips; [last] when closing follows it. */
    data class Tip(val index: Int, val counter: String, val title: String, val description: String, val last: Boolean) : TipsUiState

    /** The dialog is done and goes away. */
    data object Closed : TipsUiState
}
