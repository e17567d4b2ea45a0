/*
 * Holds the tournament screen's UI state and exposes it as a stream of screen states. The
 * statistics scenario's result is shared as a state flow, combined with the collapse flags, the
 * selected tab and the error button state, and mapped through LolTournamentStateMapper on every
 * change. Item clicks log to both analytics services and then navigate. Social media clicks are
 * logged and then handed to the view as one-shot events instead of navigating here.
 */
package org.melvorix.cyber.section.impl.mainchamp.lol.presentation

import navigation.CyberGamesNavigator
import resources.ResourceManager
import lottie.LottieConfigurator
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import org.melvorix.analytics.domain.scope.CyberInternationalAnalytics
import org.melvorix.cyber.game.core.presentation.CyberGameScreenState
import org.melvorix.cyber.section.impl.mainchamp.lol.domain.scenario.LolTournamentStatisticsScenario
import org.melvorix.ui_common.utils.launchCatching as launchSafely
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieButtonState
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import description.TeamItem
import socialmedia.SocialMediaItem
import actions.ActionsService
import coroutines.CoroutineDispatchers

internal class LolTournamentViewModel(
    private val resourceManager: ResourceManager,
    private val cyberGamesNavigator: CyberGamesNavigator,
    private val lottieConfigurator: LottieConfigurator,
    private val cyberInternationalAnalytics: CyberInternationalAnalytics,
    private val adsFatmanLogger: ActionsService,
    private val dispatchers: CoroutineDispatchers,
    lolTournamentStatisticsScenario: LolTournamentStatisticsScenario,
) : RxViewModel() {

    /**
     * Both sections start collapsed; the toggle methods flip these values, and the combined flow
     * rebuilds the screen from them.
     */
    private val collapsed = MutableStateFlow(true)
    private val prizeDistributionCollapsed = MutableStateFlow(true)
    private val selectedTabId = MutableStateFlow(0L)
    private val socialMediaClickAction: OneExecuteActionFlow<SocialMediaItem> = OneExecuteActionFlow()
    private val lottieButtonState = MutableStateFlow(LottieButtonState.DEFAULT_ERROR)

    /**
     * Starts as null, so the mapper shows loading until the scenario emits. With WhileSubscribed
     * the upstream runs on the default dispatcher only while the screen flow is collected, and
     * onStatisticsClick reads its last value.
     */
    private val tournamentResultFlow = lolTournamentStatisticsScenario.observeStatistics().stateIn(
        viewModelScope + dispatchers.default,
        SharingStarted.WhileSubscribed(),
        null
    )

    fun getSocialMediaClicks(): Flow<SocialMediaItem> = socialMediaClickAction

    fun selectTab(id: Long) {
        selectedTabId.value = id
    }

    fun openTeam(teamId: Long, teamName: String) {
        cyberGamesNavigator.openTeam(2L, teamId, teamName)
    }

    fun toggleCollapsed() {
        collapsed.value = !collapsed.value
    }

    fun togglePrizeDistribution() {
        prizeDistributionCollapsed.value = !prizeDistributionCollapsed.value
    }

    /**
     * Both analytics calls run on every click, even for items that open nothing. A non-empty url
     * wins over fallbackUrl, and items that are not clickable or have both values empty are only
     * logged.
     */
    fun onItemClick(screenName: String, item: TeamItem) {
        cyberInternationalAnalytics.logItemClick(item.getId(), item.name)
        adsFatmanLogger.logItemClick(screenName, item.getId(), item.name)
        when {
            item.isClickable && item.url.isNotEmpty() -> {
                cyberGamesNavigator.openUrl(item.url)
            }
            item.isClickable && item.fallbackUrl.isNotEmpty() -> {
                cyberGamesNavigator.openFallbackUrl(item.fallbackUrl)
            }
        }
    }

    /**
     * Does nothing while loading or after a failure, because only a successful cached value is
     * used.
     */
    fun onStatisticsClick() {
        tournamentResultFlow.value?.getOrNull()?.let { tournamentInfo ->
            cyberGamesNavigator.openStatistics(
                tournamentInfo.statisticsId.toString(),
                40L,
                2L,
            )
        }
    }

    fun onSocialMediaClick(item: SocialMediaItem) {
        // Exceptions are printed and dropped. The analytics event is logged before the item
        // reaches collectors of getSocialMediaClicks.
        viewModelScope.launchSafely({ throwable -> throwable.printStackTrace() }, dispatcher = dispatchers.default) {
            cyberInternationalAnalytics.logSocialMediaClick(item.name)
            socialMediaClickAction.send(item)
        }
    }

    fun resetLottieState() {
        lottieButtonState.update { LottieButtonState.DEFAULT_ERROR }
    }

    fun showTimerError() {
        lottieButtonState.update { LottieButtonState.TIMER_ERROR }
    }

    /**
     * Emits as soon as all five sources have values, which is at once because all are state flows.
     * After that it emits on any change, and each emission rebuilds the whole item list.
     */
    fun getLolTournamentScreenState(): Flow<CyberGameScreenState> = combine(
        tournamentResultFlow,
        selectedTabId,
        collapsed,
        prizeDistributionCollapsed,
        lottieButtonState
    ) { result, tabId, collapsedValue, prizeDistributionCollapsedValue, lottieButtonStateValue ->
        LolTournamentStateMapper.mapScreenState(
            result = result,
            resourceManager = resourceManager,
            collapsed = collapsedValue,
            prizeDistributionCollapsed = prizeDistributionCollapsedValue,
            selectedTabId = tabId,
            lottieConfigurator = lottieConfigurator,
            lottieButtonState = lottieButtonStateValue
        )
    }
}
