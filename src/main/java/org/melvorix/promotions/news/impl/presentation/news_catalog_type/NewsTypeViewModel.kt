/*
 * Drives one news category's screen. At construction it logs the category as opened and starts the
 * first banner load. It reloads whenever a connection arrives while no banners are shown.
 * loadBanners keeps a single job in loadJob, so overlapping calls from the retry tap and the
 * connection observer collapse into one load. Taps are logged according to the category type fixed
 * at construction, then turned into a navigation event that the fragment performs. An empty load
 * and a failed load both end in the Error state, each with its own message.
 */
package org.melvorix.promotions.news.impl.presentation.news_catalog_type

import actions.ActionsService
import android.content.Intent
import androidx.lifecycle.viewModelScope
import banners.BannerCarousel
import com.melvorix.onexcore.data.errors.UserAuthException
import coroutines.CoroutineDispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import lottie.LottieConfigurator
import newsstate.NewsStateProvider
import newstype.NewsTypeUseCase
import org.example.client.R
import org.galtalin.banners.api.domain.models.BannerCategoryType
import org.galtalin.banners.api.domain.models.BannerModel
import org.melvorix.analytics.domain.scope.NewsAnalytics
import org.melvorix.analytics.domain.scope.NewsAnalyticsScope
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.utils.launchRetry
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import org.melvorix.uikit.components.lottie.LottieConfig
import promotions.PromotionsNewsScreenFactory
import router.Router

/** The banners of one news category ("view all" of a catalogue row, or a promo group's link); a tap opens a banner's link. */
class NewsTypeViewModel(
    private val savedState: NewsStateProvider,
    private val newsTypeUseCase: NewsTypeUseCase,
    private val dispatchers: CoroutineDispatchers,
    private val newsAnalyticsScope: NewsAnalyticsScope,
    private val bannerCarousel: BannerCarousel,
    private val newsAnalytics: NewsAnalytics,
    private val actionsService: ActionsService,
    private val connectionObserver: ConnectionObserver,
    private val router: Router,
    private val errorHandler: ErrorHandler,
    private val lottieConfigurator: LottieConfigurator,
    private val screenFactory: PromotionsNewsScreenFactory,
) : RxViewModel() {
    /**
     * Starts at Loading. Only loadBanners and its error handler write it.
     */
    private val state = MutableStateFlow<ViewState>(ViewState.Loading)
    /**
     * Carries each tap's navigation to the fragment's collector.
     */
    private val navigationEvents = OneExecuteActionFlow<NavigationEvent>()
    /**
     * The running load, if any. loadBanners checks it so that a second call made while the load is
     * active returns at once.
     */
    private var loadJob: Job? = null
    /**
     * Resolved once from the saved category id. It decides between news logging and banner logging
     * on a tap.
     */
    private val type: BannerCategoryType = newsTypeUseCase(savedState.categoryId)

    /** The screen's title: the one it was opened with, else its category's name. */
    val title: String = newsTypeUseCase.title(savedState.categoryId, savedState.title)

    init {
        newsAnalyticsScope.logCategoryOpened(savedState.categoryId)
        loadBanners()
        connectionObserver.connectionState()
            .onEach { if (it && state.value !is ViewState.Content) loadBanners() }
            .catch { errorHandler.handleError(it) }
            .launchCatching(viewModelScope, Throwable::printStackTrace)
    }

    fun state(): Flow<ViewState> = state.asStateFlow()

    fun navigationEvents(): Flow<NavigationEvent> = navigationEvents

    /** Reads the category's banners from the back end, in their sort order; one load at a time. */
    fun loadBanners() {
        // Returns before touching state, so a call made during a load leaves the current Loading
        // state as it is.
        if (loadJob?.isActive == true) return
        state.value = ViewState.Loading
        // The retry count, the delay and the ignored UserAuthException are handed to launchRetry.
        // The job it returns is kept so later calls can see that it is active.
        loadJob = viewModelScope.launchRetry(
            name = NewsTypeViewModel::class.java.name + ".loadBanners",
            retries = 3,
            delayMillis = 3_000L,
            ignored = setOf(UserAuthException::class.java),
            action = {
                val banners = bannerCarousel(savedState.categoryId).sortedBy { it.sortId }
                state.value = if (banners.isEmpty()) ViewState.Error(lottie(R.string.promotions_empty)) else ViewState.Content(banners)
            },
            dispatcher = dispatchers.io,
            onError = { state.value = ViewState.Error(lottie(R.string.data_retrieval_error)) },
        )
    }

    /** Logs the tap (a news item as news, others as a banner) and opens the banner's deep link, else its intent. */
    fun onBannerClick(screenName: String, banner: BannerModel) {
        // type was resolved at construction, so every tap on this screen takes the same branch.
        if (type == BannerCategoryType.NEWS) {
            newsAnalytics.logNewsClick(banner.bannerId, banner.translateId)
            actionsService.logNewsClick(screenName, banner.bannerId, banner.translateId)
        } else {
            // Taps outside news categories are all logged under the main actions sub-category.
            val menu = NewsAnalytics.ActionsSubCategoriesEnum.ACTIONS_MAIN.paramName
            newsAnalytics.logBannerClick(banner.bannerId, menu, banner.translateId)
            actionsService.logBannerClick(screenName, banner.bannerId, menu, banner.translateId)
        }
        // A non-empty deeplink is used when present. Only an empty one makes screenFactory build
        // an intent from the banner.
        navigationEvents.send(
            if (banner.deeplink.isNotEmpty()) NavigationEvent.OpenDeepLink(banner.deeplink)
            else NavigationEvent.OpenIntent(screenFactory.bannerIntent(banner)),
        )
    }

    fun onBackClick() {
        // Called from the fragment's title tap.
        router.exit()
    }

    /**
     * Every error view on this screen uses the ERROR lottie set; only the message differs.
     */
    private fun lottie(messageRes: Int): LottieConfig =
        lottieConfigurator.getLottieConfig(lottieSet = LottieSet.ERROR, messageRes = messageRes)

    sealed interface ViewState {
        data object Loading : ViewState
        data class Content(val banners: List<BannerModel>) : ViewState
        data class Error(val lottieConfig: LottieConfig) : ViewState
    }

    sealed interface NavigationEvent {
        data class OpenIntent(val intent: Intent) : NavigationEvent
        data class OpenDeepLink(val deepLink: String) : NavigationEvent
    }
}
