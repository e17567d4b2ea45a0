/*
 * Drives a promotions catalog screen: it loads banner lists into a state flow, can open one banner
 * chosen by id, reloads when the connection returns, and turns clicks into analytics calls and
 * navigation. Loading runs getBannerItems into Content or Error, then resolves bannerId into a
 * BannerContainer and passes it through handleBannerContainer, handleBanner and openBanner or a
 * deep-link event. The state flow, loadJob and bannerId are shared by loading, reconnection and
 * click handling. Navigation leaves through one-shot events or the router.
 */
package org.melvorix.promotions.news.impl.presentation.news_catalog

import actions.ActionsService
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import bannermodels.BannerUi
import bannerscenarios.BannerOrder
import bannerscenarios.BannerPromoSource
import com.melvorix.onexcore.data.errors.ErrorsCode
import com.melvorix.onexcore.data.errors.UserAuthException
import com.melvorix.onexcore.data.model.ServerException
import coroutines.CoroutineDispatchers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import lottie.LottieConfigurator
import router.Router
import promotions.PromotionsNewsScreenFactory
import org.melvorix.analytics.domain.scope.AggregatorTournamentsAnalytics
import org.melvorix.analytics.domain.scope.NewsAnalytics
import org.melvorix.promotions.news.impl.presentation.news_catalog.adapter.NewsAdapterItem
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.flows.OneExecuteActionFlow
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.melvorix.ui_common.utils.launchCatching
import org.melvorix.ui_common.utils.launchRetry
import org.melvorix.ui_common.utils.launchSafe
import org.melvorix.ui_common.viewcomponents.lottie_empty_view.LottieSet
import org.melvorix.ui_common.viewmodel.core.RxViewModel
import org.melvorix.uikit.components.lottie.LottieConfig
import org.galtalin.banners.api.domain.models.BannerActionType
import org.galtalin.banners.api.domain.models.BannerCategoryType
import org.galtalin.banners.api.domain.models.BannerModel
import org.example.client.R
import retrofit2.HttpException
import rules.RulesFeature
import aggregator.AggregatorTournamentFatmanLogger

/**
 * A bannerId of zero or less means no single banner is opened after loading.
 */
public class NewsCatalogViewModel(
    private var bannerId: Int,
    private val newsAnalytics: NewsAnalytics,
    private val adsFatmanLogger: ActionsService,
    private val aggregatorTournamentsAnalytics: AggregatorTournamentsAnalytics,
    private val dispatchers: CoroutineDispatchers,
    private val aggregatorTournamentFatmanLogger: AggregatorTournamentFatmanLogger,
    private val rulesFeature: RulesFeature,
    private val getBannerByIdScenario: BannerPromoSource,
    private val promotionsNewsScreenFactory: PromotionsNewsScreenFactory,
    private val getBannerAdapterItemListScenario: BannerOrder,
    private val router: Router,
    private val errorHandler: ErrorHandler,
    private val lottieConfigurator: LottieConfigurator,
    private val connectionObserver: ConnectionObserver,
) : RxViewModel() {

    /**
     * One-shot navigation events that the screen collects, used for intents and deep links that
     * the router does not handle.
     */
    private val navigationEvents: OneExecuteActionFlow<NavigationEvent> = OneExecuteActionFlow()
    /**
     * Guards loadBanners against overlapping loads; a new load starts only after the previous job
     * has finished.
     */
    private var loadJob: Job? = null

    private val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)

    /**
     * A getter, so a new config is built from the configurator on each read.
     */
    private val emptyLottie: LottieConfig
        get() = lottieConfigurator.getLottieConfig(
            lottieSet = LottieSet.ERROR,
            messageRes = R.string.promotions_empty,
        )

    private val errorLottie: LottieConfig
        get() = lottieConfigurator.getLottieConfig(
            lottieSet = LottieSet.ERROR,
            messageRes = R.string.data_retrieval_error,
        )

    /**
     * Loading starts before connectivity is observed. An early connection emission that arrives
     * while the first load is still active is dropped by the loadJob guard.
     */
    init {
        loadBanners()
        observableConnection()
    }

    private fun observableConnection() {
        connectionObserver.connectionState()
            .onEach { hasConnection ->
                if (!hasConnection) return@onEach
                // Reloads on reconnect whenever the screen is not showing content. This covers the
                // empty-list case: Content is replaced by Error there, so a reconnect retries the
                // load.
                if (state.value !is ViewState.Content) {
                    loadBanners()
                }
            }
            .catch { e -> errorHandler.handleError(e) }
            .launchCatching(viewModelScope, Throwable::printStackTrace)
    }

    /**
     * Reads the query parameter "id": a value of "42" gives 42. A missing parameter, a non-numeric
     * value or a parse failure all give 0, which callers treat as no id.
     */
    fun parseBannerId(deepLink: String): Long {
        return try {
            val uri = Uri.parse(deepLink)
            uri.getQueryParameter("id")?.toLong() ?: 0
        } catch (e: Exception) {
            0
        }
    }

    public fun navigationEvents(): Flow<NavigationEvent> {
        return navigationEvents
    }

    public fun state(): Flow<ViewState> {
        return state.asStateFlow()
    }

    /**
     * bannerId is cleared before opening so that later reloads from retry or reconnect do not open
     * the same banner again. The catalog then exits after the open action.
     */
    public fun handleBannerContainer(bannerContainer: BannerContainer) {
        val banner = bannerContainer.banner ?: return
        bannerId = 0
        handleBanner(banner, true)
    }

    /**
     * Runs on the io dispatcher. One-x-game banners always open through an intent. Other banners
     * go out as a deep-link event only when action is set and the deeplink ends with "type=iframe"
     * in any letter case; everything else opens through an intent.
     */
    public fun handleBanner(banner: BannerModel, exitAfterOpenAction: Boolean = false) {
        viewModelScope.launchSafe(
            onError = {
                errorHandler.handleError(it)
            },
            dispatcher = dispatchers.io,
        ) {
            if (BannerActionType.ACTION_ONE_X_GAME == banner.actionType) {
                openBanner(banner, exitAfterOpenAction)
                return@launchSafe
            }

            if (banner.action && banner.deeplink.endsWith("type=iframe", true)) {
                navigationEvents.send(NavigationEvent.OpenDeepLink(banner.deeplink))
            } else {
                openBanner(banner, exitAfterOpenAction)
            }
        }
    }

    /**
     * Returns at once if a load is still running; otherwise it shows Loading and starts a retrying
     * job with 5 retries 3,000 ms apart, passing UserAuthException in the ignored set.
     */
    public fun loadBanners() {
        val activeLoadJob = loadJob
        if (activeLoadJob != null && activeLoadJob.isActive) return
        state.value = ViewState.Loading

        loadJob = viewModelScope.launchRetry(
            name = NewsCatalogViewModel::class.java.name + ".loadBanners",
            retries = 5,
            delayMillis = 3_000L,
            ignored = setOf(UserAuthException::class.java),
            action = {
                val content = getBannerAdapterItemListScenario.getBannerItems()
                val header = if (content.first == null) {
                    emptyList()
                } else {
                    listOf(content.first!!)
                }.map { NewsAdapterItem(NewsAdapterItem.Type.TOP, it) }
                val banners = content.second.map { NewsAdapterItem(NewsAdapterItem.Type.OTHERS, it) }

                val finalList = header + banners

                val bannerContainer = if (bannerId <= 0) {
                    BannerContainer()
                } else {
                    try {
                        BannerContainer(banner = getBannerByIdScenario.getBanner(bannerId))
                    } catch (e: Exception) {
                        // A banner that can't be found doesn't fail the whole catalog
                        if (e is ServerException || (e is HttpException && e.code() == ErrorsCode.BadRequest.getErrorCode())) {
                            BannerContainer()
                        } else {
                            throw e
                        }
                    }
                }

                state.emit(ViewState.Content(finalList))
                if (finalList.isEmpty()) {
                    state.emit(ViewState.Error(emptyLottie, false))
                }

                handleBannerContainer(bannerContainer)
            },
            dispatcher = dispatchers.io,
            onError = {
                val connectionError =
                    it is SocketTimeoutException || it is UnknownHostException
                state.value = ViewState.Error(errorLottie, connectionError)
            },
        )
    }

    public fun sendBannerAnalytics(
        screenName: String,
        bannerCategoryType: BannerCategoryType,
        banner: BannerModel,
    ) {
        // Non-news banners are logged under the ACTIONS_MAIN sub-category name. NEWS banners skip
        // these banner-click calls and log a news click instead. TOURNAMENTS banners log both
        // kinds of banner click and, when present, a tournament click.
        val actionMenuTypeName =
            NewsAnalytics.ActionsSubCategoriesEnum.ACTIONS_MAIN.paramName
        if (bannerCategoryType != BannerCategoryType.NEWS) {
            newsAnalytics.logBannerClick(banner.bannerId, actionMenuTypeName, banner.translateId)
            adsFatmanLogger.logBannerClick(
                screenName = screenName,
                bannerId = banner.bannerId,
                actionMenuTypeName = actionMenuTypeName,
                translateId = banner.translateId
            )
        }
        if (bannerCategoryType == BannerCategoryType.TOURNAMENTS) {
            val tournamentBannerId = parseBannerId(banner.deeplink)
            // A tournament banner whose deeplink yields 0 still gets its banner-click logs but no
            // tournament click.
            if (tournamentBannerId > 0) {
                aggregatorTournamentsAnalytics.logTournamentBannerClick(tournamentBannerId)
                aggregatorTournamentFatmanLogger.logTournamentBannerClick(
                    screenName = screenName,
                    tournamentBannerId
                )
            }
        } else if (bannerCategoryType == BannerCategoryType.NEWS) {
            newsAnalytics.logNewsClick(
                newsId = banner.bannerId,
                translateId = banner.translateId,
            )
            adsFatmanLogger.logNewsClick(
                screenName = screenName,
                bannerId = banner.bannerId,
                translateId = banner.translateId
            )
        }
    }

    public fun logBannerTypeClick(bannerType: BannerCategoryType) {
        // Only TOURNAMENTS logs anything here; every other category returns without logging.
        val analytics = when (bannerType) {
            BannerCategoryType.TOURNAMENTS -> newsAnalytics
            else -> return
        }

        analytics.logTournamentsClick()
    }

    public fun onBannerAdapterClick(screenName: String, banner: BannerUi) {
        // Handles a tap on a category rather than a single banner. The category type, the category
        // id and then navigation to that category's screen come in that order.
        logBannerTypeClick(BannerCategoryType.fromCategoryId(banner.category.id))

        newsAnalytics.logCategoryClick(banner.category.id.toString())
        adsFatmanLogger.logCategoryClick(
            screenName = screenName,
            bannerId = banner.category.id,
        )
        router.navigateTo(
            promotionsNewsScreenFactory.newsCategoryScreen(
                banner.category.id,
                banner.category.title,
            )
        )
    }

    public fun onBannerClick(
        screenName: String,
        bannerCategoryType: BannerCategoryType,
        banner: BannerModel,
    ) {
        // Analytics are sent before navigation, so they are logged even if opening the banner
        // fails.
        sendBannerAnalytics(screenName, bannerCategoryType, banner)

        viewModelScope.launchSafe(
            onError = {
                errorHandler.handleErrorWithCallback(it) { _, _ -> }
            },
            dispatcher = dispatchers.io,
        ) {
            // A deeplink takes priority over a siteLink. With neither present, handleBanner starts
            // its own coroutine with exitAfterOpenAction false, so the catalog stays open.
            if (banner.deeplink.isNotEmpty()) {
                navigationEvents.send(NavigationEvent.OpenDeepLink(banner.deeplink))
            } else if (banner.siteLink.isNotEmpty()) {
                router.navigateTo(rulesFeature.screenFactory().siteLinkScreen(banner.siteLink))
            } else {
                handleBanner(banner)
            }
        }
    }

    public fun openBanner(banner: BannerModel, exitAfterOpenAction: Boolean) {
        // The intent goes out as an event before any exit, so the screen receives it while the
        // catalog is still open.
        navigationEvents.send(NavigationEvent.OpenIntent(promotionsNewsScreenFactory.bannerIntent(banner)))
        if (exitAfterOpenAction) {
            router.exit()
        }
    }

    public fun onBackClick() {
        router.exit()
    }

    /**
     * A null banner means nothing is opened after loading.
     */
    public class BannerContainer(
        public val banner: BannerModel? = null,
    )

    /**
     * Loading is set at the start of each load; Content holds the TOP item first, then the OTHERS
     * items.
     */
    public sealed interface ViewState {
        public data class Content(public val list: List<NewsAdapterItem>) : ViewState
        public data object Loading : ViewState
        public data class Error(
            public val lottieConfig: LottieConfig,
            public val connectionError: Boolean,
        ) : ViewState
    }

    public sealed interface NavigationEvent {
        public data class OpenIntent(public val intent: Intent) : NavigationEvent
        public data class OpenDeepLink(public val deepLink: String) : NavigationEvent
        public data object ShowCurrencySnake : NavigationEvent
    }

    private companion object
}
