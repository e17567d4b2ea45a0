/*
 * Declares the contract for the object graph of the betting markets screen. A Factory builds the
 * component from 44 explicitly passed dependencies, and the result then supplies a
 * BettingMarketsFragment through inject. Nothing is created here: every dependency, including the
 * screen parameters and the router, must be handed in by the caller, as
 * BettingMarketsComponentImpl.createMarketsComponent does. The order of use is therefore fixed,
 * with the factory call first and inject on the fragment second.
 */
package app.cyber.betting

import alerts.SuccessBetAlertManager
import appsettings.ApplicationSettingsRepository
import balance.BalanceFeature
import bet.BetInteractor
import dravenor.DraveNorFeature
import betlogger.BetFatmanLogger
import betsettings.BetSettingsRepository
import cachetrack.CacheTrackRepositoryProvider
import coefcoupon.CoefCouponHelper
import coefview.CoefViewPrefsRepositoryProvider
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutinesLib
import coupon.CouponFeature
import couponlogger.CouponFatmanLogger
import cyberanalytics.CyberAnalyticsRepository
import cybergame.BettingFeature
import cybergame.GameScreenFeature
import dialogs.ActionDialogManager
import feed.FeedFeature
import gamesanalytics.GamesAnalytics
import makebetdialogs.MakeBetDialogsManager
import makebetscenario.MakeBetFeatureEnabledScenario
import makebetsheet.MakeBetBottomSheetProvider
import marker.MarkerParser
import org.melvorix.analytics.domain.AnalyticsTracker
import org.melvorix.cyber.game.core.betting.presentation.markets.BettingMarketsFragment
import org.melvorix.cyber.game.core.betting.presentation.markets.model.BettingMarketsScreenParams
import org.melvorix.onexdatabase.OnexDatabase
import org.melvorix.remoteconfig.domain.usecases.IsBettingDisabledUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import payment.BlockPaymentNavigator
import payout.CalculatePossiblePayoutUseCase
import quickbet.QuickBetFeature
import quickbetusecases.MakeQuickBetUseCase
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import router.NavBarRouter
import router.Router
import network.ServiceGenerator
import snackbar.SnackbarManager
import tax.TaxFeature
import user.UserRepository
import usersettings.UserSettingsInteractor

/**
 * Exposes nothing besides inject, so whatever the fragment receives has to be reachable from the
 * arguments given to Factory.
 */
interface BettingMarketsComponent {

    /**
     * Call this only on a component obtained from Factory; the fragment is passed in as the
     * receiving side rather than returned.
     */
    fun inject(fragment: BettingMarketsFragment)

    /**
     * Builder contract whose single method is, in these files, the only way to obtain a
     * BettingMarketsComponent.
     */
    interface Factory {
        // All 44 parameters are required and non-null, with no defaults.
        // BettingMarketsComponentImpl passes them by name, so renaming or adding a parameter here
        // means updating that call, while reordering them does not affect it. Of these,
        // screenParams, router and gameScreenFeature vary per screen, and the other 41 come from
        // the values BettingMarketsComponentImpl was constructed with.
        fun createBettingMarketsComponent(
            coroutinesLib: CoroutinesLib,
            gameScreenFeature: GameScreenFeature,
            couponFeature: CouponFeature,
            bettingFeature: BettingFeature,
            balanceFeature: BalanceFeature,
            taxFeature: TaxFeature,
            draveNorFeature: DraveNorFeature,
            isBettingDisabledUseCase: IsBettingDisabledUseCase,
            calculatePossiblePayoutUseCase: CalculatePossiblePayoutUseCase,
            betInteractor: BetInteractor,
            screenParams: BettingMarketsScreenParams,
            betFatmanLogger: BetFatmanLogger,
            errorHandler: ErrorHandler,
            coefViewPrefsRepositoryProvider: CoefViewPrefsRepositoryProvider,
            markerParser: MarkerParser,
            userInteractor: UserInteractor,
            serviceGenerator: ServiceGenerator,
            cacheTrackRepositoryProvider: CacheTrackRepositoryProvider,
            oneXDatabase: OnexDatabase,
            betSettingsRepository: BetSettingsRepository,
            navBarRouter: NavBarRouter,
            cyberAnalyticsRepository: CyberAnalyticsRepository,
            userSettingsInteractor: UserSettingsInteractor,
            connectionObserver: ConnectionObserver,
            requestParamsDataSource: RequestParamsDataSource,
            gamesAnalytics: GamesAnalytics,
            router: Router,
            blockPaymentNavigator: BlockPaymentNavigator,
            actionDialogManager: ActionDialogManager,
            successBetAlertManager: SuccessBetAlertManager,
            coefCouponHelper: CoefCouponHelper,
            analyticsTracker: AnalyticsTracker,
            profileInteractor: ProfileInteractor,
            applicationSettingsRepository: ApplicationSettingsRepository,
            makeQuickBetUseCase: MakeQuickBetUseCase,
            userRepository: UserRepository,
            snackbarManager: SnackbarManager,
            resourceManager: ResourceManager,
            couponFatmanLogger: CouponFatmanLogger,
            makeBetBottomSheetProvider: MakeBetBottomSheetProvider,
            makeBetDialogsManager: MakeBetDialogsManager,
            makeBetFeatureEnabledScenario: MakeBetFeatureEnabledScenario,
            quickBetFeature: QuickBetFeature,
            feedFeature: FeedFeature,
        ): BettingMarketsComponent
    }
}
