/*
 * Defines the edit-event graph as two steps. First the nested builder's build turns the app's
 * services and features, plus one event's eventId, isLive, isEditable and couponId, into a graph.
 * Then inject hands that graph's dependencies to an EditEventFragment. EditEventComponentFactory
 * holds the app's parts and supplies the four values per call, so each edited event gets its own
 * graph.
 */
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
import org.melvorix.dravenor.edit_event.presentation.edit_event.EditEventFragment
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import resources.ResourceManager
import router.NavBarRouter
import snackbar.SnackbarManager
import wrapper.ResourceWrapper

/** The edit-event screen's graph for one event of one edited coupon: it fills the screen's fragment. */
interface EditEventComponent {
    /**
     * Call this only on a graph built for the event the fragment shows. The graph carries one
     * eventId and couponId, so a fragment for another event needs a new graph.
     */
    fun inject(fragment: EditEventFragment)

    /** Builds the graph from the app's services and features and the screen's four values. */
    interface EditEventComponentBuilder {
        // EditEventComponentFactory.create passes its arguments by position. Two pairs share a
        // type: eventId and couponId are both Long, and isLive and isEditable are both Boolean.
        // Reordering either pair here still compiles but swaps the values. For example, event 5 in
        // coupon 9 would load as event 9.
        fun build(
            coroutinesLib: CoroutinesLib, draveNorFeature: BetHistoryFeature, eventFeature: EventFeature, coefTypeFeature: CoefTypeFeature,
            fatmanFeature: FatmanFeature, actionDialogManager: ActionDialogManager, eventId: Long, isLive: Boolean, isEditable: Boolean,
            couponId: Long, navBarRouter: NavBarRouter, resourceManager: ResourceManager, lottieConfigurator: LottieConfigurator,
            gameFeature: GameFeature, editCouponLocalDataSource: EditCouponLocalDataSource,
            historyCouponItemLocalDataSource: HistoryCouponItemLocalDataSource, betEventRepository: BetEventRepository,
            analyticsTracker: AnalyticsTracker, resourceWrapper: ResourceWrapper, betInfoRepository: BetInfoRepository,
            errorHandler: ErrorHandler, snackbarManager: SnackbarManager, tokenRefresher: TokenRefresher, serviceGenerator: ServiceGenerator,
            getRemoteConfigUseCase: GetRemoteConfigUseCase, getGeoIpUseCase: GetGeoIpUseCase, getShortProfileScenario: GetShortProfileScenario,
            userInteractor: UserInteractor,
        ): EditEventComponent
    }
}
