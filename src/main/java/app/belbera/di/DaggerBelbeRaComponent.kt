/*
 * Builds the bet constructor's make-bet view models and hands them to its pages. A caller gets the
 * graph only from factory(), whose create takes the full list of outside dependencies and passes
 * eleven of them to the private constructor. The graph then makes two view-model components up
 * front, identical but for the one-click flag. Each inject call just assigns one of them to the
 * fragment's viewModelComponent. No view model exists until a fragment asks its component for one,
 * and the make-bet core's and balance feature's scenarios are fetched at that moment.
 */
package app.belbera.di

import app.settings2.DebugSettings
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import betconstructoranalytics.BelbeRaAnalytics
import betconstructordata.BelbeRaLocalDataSource
import betsettings.BetSettingsInteractor
import betsettings.BetSettingsPrefsRepository
import com.google.gson.Gson
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.user.UserInteractor
import coroutines.CoroutinesLib
import dialogs.ActionDialogManager
import dravenor.DraveNorFeature
import fatmanlogger.GameService
import feed.FeedFeature
import geo.GetCurrentCountryIdUseCase
import makebetcore.MakeBetCoreFeature
import makebetsettings.GetMakeBetStepSettingsUseCase
import network.ServiceGenerator
import org.melvorix.analytics.domain.TargetStatsUseCaseImpl
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.BelbeRaBottomSheet
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.BelbeRaPromoFragment
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.BelbeRaSimpleBetFragment
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.MakeBetBottomSheetDialog
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.MakeBetPromoFragment
import org.melvorix.bet_constructor.impl.makebet.presentation.fragment.MakeBetSimpleFragment
import org.melvorix.bet_constructor.impl.makebet.presentation.viewmodel.MakeBetSimpleViewModel
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import payment.BlockPaymentNavigator
import preferences.GsonRepository
import registration.GetRegistrationTypesUseCase
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import router.Router
import snackbar.SnackbarManager
import successbetalert.RemoteConfigUseCase
import tax.TaxFeature
import taxitem.TaxItemBuilder

/**
 * The bet constructor's graph, kept by hand as Dagger would generate it: the make-bet sheet's view
 * model from the make-bet core, the bet constructor's bet and balance, and the sheets and pages
 * filled with the view-model component they use (the one-click pages with the one-click one).
 */
class DaggerBelbeRaComponent private constructor(
    private val router: Router,
    private val balanceFeature: BalanceFeature,
    private val makeBetCoreFeature: MakeBetCoreFeature,
    private val resourceManager: ResourceManager,
    private val belbeRaLocalDataSource: BelbeRaLocalDataSource,
    private val blockPaymentNavigator: BlockPaymentNavigator,
    private val userInteractor: UserInteractor,
    private val taxItemBuilder: TaxItemBuilder,
    private val errorHandler: ErrorHandler,
    private val belbeRaAnalytics: BelbeRaAnalytics,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
) : BelbeRaComponent {

    /**
     * Built once per graph in the property initializers, after the constructor properties it reads
     * are set. Every plain make-bet page injected from this graph shares this component instance,
     * though not a view model.
     */
    private val viewModelComponent = viewModelComponent(oneClick = false)
    /**
     * The same kind of component with oneClick true, shared by the three BelbeRa pages.
     */
    private val oneClickViewModelComponent = viewModelComponent(oneClick = true)

    /**
     * Each call returns a new anonymous component. The two differ only in the flag captured here,
     * so a third mode would need another field and another call.
     */
    private fun viewModelComponent(oneClick: Boolean) = object : MakeBetSimpleViewModelComponent {
        // Makes a fresh view model on every call, so two fragments never share one through this
        // component. The make-bet, tax-model and screen-balance scenarios are asked of their
        // features on each call. The arguments are positional and must follow
        // MakeBetSimpleViewModel's constructor order, with oneClick last.
        override fun viewModel() = MakeBetSimpleViewModel(
            router, belbeRaLocalDataSource, makeBetCoreFeature.makeBetScenario(), makeBetCoreFeature.getTaxModelScenario(),
            balanceFeature.getScreenBalanceByTypeScenario(), userInteractor, blockPaymentNavigator, taxItemBuilder, belbeRaAnalytics,
            getRemoteConfigUseCase, errorHandler, resourceManager, oneClick,
        )
    }

    /**
     * The plain simple-bet page gets the regular component, so its view model is built with
     * oneClick false.
     */
    override fun injectMakeBetSimple(fragment: MakeBetSimpleFragment) {
        fragment.viewModelComponent = viewModelComponent
    }

    /**
     * The one-click counterpart of the simple-bet page gets the one-click component.
     */
    override fun injectBelbeRaSimpleBet(fragment: BelbeRaSimpleBetFragment) {
        fragment.viewModelComponent = oneClickViewModelComponent
    }

    /**
     * The plain bottom sheet shares the regular component.
     */
    override fun injectMakeBetBottomSheet(fragment: MakeBetBottomSheetDialog) {
        fragment.viewModelComponent = viewModelComponent
    }

    /**
     * The plain promo page uses the regular component too.
     */
    override fun injectMakeBetPromo(fragment: MakeBetPromoFragment) {
        fragment.viewModelComponent = viewModelComponent
    }

    /**
     * The BelbeRa promo page takes the one-click component.
     */
    override fun injectBelbeRaPromo(fragment: BelbeRaPromoFragment) {
        fragment.viewModelComponent = oneClickViewModelComponent
    }

    /**
     * The BelbeRa bottom sheet, like the other BelbeRa pages, is one-click.
     */
    override fun injectBelbeRaBottomSheet(fragment: BelbeRaBottomSheet) {
        fragment.viewModelComponent = oneClickViewModelComponent
    }

    /**
     * Private, so the only way to get one is factory() in the companion.
     */
    private class Factory : BelbeRaComponent.Factory {
        /**
         * The signature is fixed by BelbeRaComponent.Factory, since this overrides it. Only the
         * arguments listed in the constructor call below reach the graph, matched by position, so
         * reordering the constructor's parameters means reordering this call.
         */
        override fun create(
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
            betSettingsRepository: BetSettingsPrefsRepository,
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
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
        ): BelbeRaComponent = DaggerBelbeRaComponent(
            router, balanceFeature, makeBetCoreFeature, resourceManager, belbeRaLocalDataSource, blockPaymentNavigator,
            userInteractor, taxItemBuilder, errorHandler, belbeRaAnalytics, getRemoteConfigUseCase,
        )
    }

    /**
     * factory() returns a new, stateless Factory each time, and every create call yields an
     * independent graph with its own two components.
     */
    companion object {
        /** The factory that builds a graph from everything the bet constructor takes from outside. */
        @JvmStatic
        fun factory(): BelbeRaComponent.Factory = Factory()
    }
}
