package app.belbera.di

import com.google.gson.Gson
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import requestparams.RequestParamsDataSource
import org.melvorix.analytics.domain.TargetStatsUseCaseImpl
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.BelbeRaBottomSheet
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.BelbeRaPromoFragment
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.BelbeRaSimpleBetFragment
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.MakeBetBottomSheetDialog
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.MakeBetPromoFragment
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.MakeBetSimpleFragment
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import snackbar.SnackbarManager
import feed.FeedFeature
import router.Router
import coroutines.CoroutinesLib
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
 * Entry points that fill the injected members of the bet constructor and make-bet fragments. There
 * is one method per fragment class, and a new fragment class needs its own method. Instances come
 * from the generated DaggerBelbeRaComponent.
 */
interface BelbeRaComponent {

    fun injectMakeBetSimple(fragment: MakeBetSimpleFragment)

    fun injectBelbeRaSimpleBet(fragment: BelbeRaSimpleBetFragment)

    fun injectMakeBetBottomSheet(fragment: MakeBetBottomSheetDialog)

    fun injectMakeBetPromo(fragment: MakeBetPromoFragment)

    fun injectBelbeRaPromo(fragment: BelbeRaPromoFragment)

    fun injectBelbeRaBottomSheet(fragment: BelbeRaBottomSheet)

    interface Factory {
        // Every dependency comes from outside the graph when the component is built.
        // BelbeRaComponentFactory passes these arguments positionally, so reordering,
        // adding or removing a parameter here must be mirrored there. Several names do not match
        // their types: belbeRaFatmanLogger is a GameService, successBetAlertManager is a
        // RemoteConfigUseCase, privateDataSource is a GsonRepository and testRepository is a
        // DebugSettings. Go by the type when wiring.
        fun create(
            router: Router,
            coroutinesLib: CoroutinesLib,
            taxFeature: TaxFeature,
            feedFeature: FeedFeature,
            balanceFeature: BalanceFeature,
            changeBalanceFeature: ChangeBalanceFeature,
            makeBetCoreFeature: MakeBetCoreFeature,
            draveNorFeature: DraveNorFeature,
            resourceManager: ResourceManager,
            belbeRaFatmanLogger: GameService,
            successBetAlertManager: RemoteConfigUseCase,
            serviceGenerator: ServiceGenerator,
            belbeRaLocalDataSource: BelbeRaLocalDataSource,
            requestParamsDataSource: RequestParamsDataSource,
            blockPaymentNavigator: BlockPaymentNavigator,
            tokenRefresher: TokenRefresher,
            betSettingsInteractor: BetSettingsInteractor,
            userInteractor: UserInteractor,
            taxItemBuilder: TaxItemBuilder,
            gson: Gson,
            betSettingsRepository: BetSettingsRepository,
            actionDialogManager: ActionDialogManager,
            getMakeBetStepSettingsUseCase: GetMakeBetStepSettingsUseCase,
            errorHandler: ErrorHandler,
            targetStatsUseCase: TargetStatsUseCaseImpl,
            belbeRaAnalytics: BelbeRaAnalytics,
            profileInteractor: ProfileInteractor,
            connectionObserver: ConnectionObserver,
            privateDataSource: GsonRepository,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            getRegistrationTypesUseCase: GetRegistrationTypesUseCase,
            snackbarManager: SnackbarManager,
            testRepository: DebugSettings,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase
        ): BelbeRaComponent
    }
}
