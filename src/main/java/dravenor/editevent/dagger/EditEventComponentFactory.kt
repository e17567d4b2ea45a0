package dravenor.editevent.dagger

import betevent.BetEventRepository
import betinfo.BetInfoRepository
import coeftype.CoefTypeFeature
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.scenarios.GetShortProfileScenario
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutinesLib
import dialogs.ActionDialogManager
import event.EventFeature
import fatman.FatmanFeature
import game.GameFeature
import geo.GetGeoIpUseCase
import history.BetHistoryFeature
import lottie.LottieConfigurator
import network.ServiceGenerator
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.dravenor.edit_coupon.data.datasource.EditCouponLocalDataSource
import org.melvorix.dravenor.edit_coupon.data.datasource.HistoryCouponItemLocalDataSource
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager
import router.NavBarRouter
import snackbar.SnackbarManager
import wrapper.ResourceWrapper

/** Holds the app's parts of the edit-event graph and builds one graph for each event being edited. */
class EditEventComponentFactory(
    private val coroutinesLib: CoroutinesLib,
    private val draveNorFeature: BetHistoryFeature,
    private val navBarRouter: NavBarRouter,
    private val resourceManager: ResourceManager,
    private val lottieConfigurator: LottieConfigurator,
    private val gameFeature: GameFeature,
    private val editCouponLocalDataSource: EditCouponLocalDataSource,
    private val historyCouponItemLocalDataSource: HistoryCouponItemLocalDataSource,
    private val actionDialogManager: ActionDialogManager,
    private val betEventRepository: BetEventRepository,
    private val resourceWrapper: ResourceWrapper,
    private val betInfoRepository: BetInfoRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val errorHandler: ErrorHandler,
    private val snackbarManager: SnackbarManager,
    private val eventFeature: EventFeature,
    private val coefTypeFeature: CoefTypeFeature,
    private val tokenRefresher: TokenRefresher,
    private val serviceGenerator: ServiceGenerator,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val fatmanFeature: FatmanFeature,
    private val getGeoIpUseCase: GetGeoIpUseCase,
    private val getShortProfileScenario: GetShortProfileScenario,
    private val userInteractor: UserInteractor,
) {
    /** The graph of the edit of the game [eventId]'s event (live by [isLive]) in the coupon of the bet [couponId]. */
    fun create(eventId: Long, isLive: Boolean, isEditable: Boolean, couponId: Long): EditEventComponent =
        DaggerEditEventComponent.builder().build(coroutinesLib, draveNorFeature, eventFeature, coefTypeFeature, fatmanFeature,
            actionDialogManager, eventId, isLive, isEditable, couponId, navBarRouter, resourceManager, lottieConfigurator, gameFeature,
            editCouponLocalDataSource, historyCouponItemLocalDataSource, betEventRepository, analyticsTracker, resourceWrapper,
            betInfoRepository, errorHandler, snackbarManager, tokenRefresher, serviceGenerator, getRemoteConfigUseCase, getGeoIpUseCase,
            getShortProfileScenario, userInteractor)
}
