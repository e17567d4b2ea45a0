/*
 * Keeps the long-lived dependencies of the bet constructor screens and turns them, together with a
 * Router given at call time, into a BelbeRaComponent built through the Dagger factory declared on
 * that component. The constructor fixes every dependency except the router once, and each create
 * call hands those same instances to a new component. That component then fills the injected
 * members of the make-bet and bet constructor fragments. The class also implements
 * BelbeRaComponentProvider, so it can be handed out as one.
 */
package app.belbera.di

import com.google.gson.Gson
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import requestparams.RequestParamsDataSource
import org.melvorix.analytics.domain.TargetStatsUseCaseImpl
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import snackbar.SnackbarManager
import feed.FeedFeature
import router.Router
import coroutines.CoroutinesLib
import commondi.BelbeRaComponentProvider
import successbetalert.RemoteConfigUseCase
import geo.GetCurrentCountryIdUseCase
import app.settings2.DebugSettings
import dravenor.DraveNorFeature
import fatmanlogger.GameService
import makebetcore.MakeBetCoreFeature
import registration.GetRegistrationTypesUseCase
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import tax.TaxFeature
import network.ServiceGenerator
import betconstructordata.BelbeRaLocalDataSource
import payment.BlockPaymentNavigator
import betsettings.BetSettingsInteractor
import com.melvorix.onexuser.domain.user.UserInteractor
import taxitem.TaxItemBuilder
import betsettings.BetSettingsPrefsRepository as BetSettingsRepository
import dialogs.ActionDialogManager
import makebetsettings.GetMakeBetStepSettingsUseCase
import betconstructoranalytics.BelbeRaAnalytics
import preferences.GsonRepository
import resources.ResourceManager

/**
 * Each constructor parameter is stored and passed unchanged to every component this factory
 * builds, so a stateful dependency such as a repository, interactor or data source is the same
 * instance in all of them. The parameter order here differs from BelbeRaComponent.Factory.create
 * and has no effect on wiring; only the argument list inside create must match that signature.
 * Router is the one dependency not held here; it is supplied on each create call instead, so a new
 * router needs no new factory.
 */
class BelbeRaComponentFactory(
    private val resourceManager: ResourceManager,
    private val coroutinesLib: CoroutinesLib,
    private val taxFeature: TaxFeature,
    private val feedFeature: FeedFeature,
    private val serviceGenerator: ServiceGenerator,
    private val belbeRaLocalDataSource: BelbeRaLocalDataSource,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val blockPaymentNavigator: BlockPaymentNavigator,
    private val changeBalanceFeature: ChangeBalanceFeature,
    private val betSettingsInteractor: BetSettingsInteractor,
    private val userInteractor: UserInteractor,
    private val tokenRefresher: TokenRefresher,
    private val balanceFeature: BalanceFeature,
    private val taxItemBuilder: TaxItemBuilder,
    private val gson: Gson,
    private val betSettingsRepository: BetSettingsRepository,
    private val successBetAlertManager: RemoteConfigUseCase,
    private val actionDialogManager: ActionDialogManager,
    private val getMakeBetStepSettingsUseCase: GetMakeBetStepSettingsUseCase,
    private val errorHandler: ErrorHandler,
    private val targetStatsUseCase: TargetStatsUseCaseImpl,
    private val belbeRaAnalytics: BelbeRaAnalytics,
    private val profileInteractor: ProfileInteractor,
    private val connectionObserver: ConnectionObserver,
    private val privateDataSource: GsonRepository,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val belbeRaFatmanLogger: GameService,
    private val makeBetCoreFeature: MakeBetCoreFeature,
    private val getRegistrationTypesUseCase: GetRegistrationTypesUseCase,
    private val snackbarManager: SnackbarManager,
    private val draveNorFeature: DraveNorFeature,
    private val testRepository: DebugSettings,
    private val getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase
) : BelbeRaComponentProvider {
    // Builds a new component on every call and keeps no reference to it, so this class does no
    // caching. For example, calling create(routerA) and then create(routerB) gives two separate
    // components that hold different routers but share the same Gson, CoroutinesLib and every
    // other constructor-held instance. The caller owns the returned component and decides how long
    // it lives; dropping that reference leaves nothing behind in this factory.
    fun create(router: Router): BelbeRaComponent {
        // Arguments must follow BelbeRaComponent.Factory.create exactly, not the
        // constructor order above. The type checker catches most swaps only because the parameter
        // types all differ. A reordering between two types where one is a subtype of the other
        // would still compile with the wrong values, so keep both lists in step.
        return DaggerBelbeRaComponent
            .factory()
            .create(
                router,
                coroutinesLib,
                taxFeature,
                feedFeature,
                balanceFeature,
                changeBalanceFeature,
                makeBetCoreFeature,
                draveNorFeature,
                resourceManager,
                belbeRaFatmanLogger,
                successBetAlertManager,
                serviceGenerator,
                belbeRaLocalDataSource,
                requestParamsDataSource,
                blockPaymentNavigator,
                tokenRefresher,
                betSettingsInteractor,
                userInteractor,
                taxItemBuilder,
                gson,
                betSettingsRepository,
                actionDialogManager,
                getMakeBetStepSettingsUseCase,
                errorHandler,
                targetStatsUseCase,
                belbeRaAnalytics,
                profileInteractor,
                connectionObserver,
                privateDataSource,
                getRemoteConfigUseCase,
                getRegistrationTypesUseCase,
                snackbarManager,
                testRepository,
                getCurrentCountryIdUseCase
            )
    }
}
