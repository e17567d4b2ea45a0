/*
 * Builds the casino popular tab's graph by hand. The factory's create call makes a new Component,
 * which answers the dashboard, navigation, filter and games feature getters with itself. Each
 * component owns one fragment factory. It is returned as the banner feature and handed to every
 * screen the component's screen factory makes, so those screens share it.
 */
package aggregator.popular.component

import resources.ResourceManager
import aggregatorcore.AggregatorCoreFeature
import dialogs.ActionDialogManager
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import countries.CountryInfoRepository
import datasources.ProfileLocalDataSource
import promotions.PromotionsNewsScreenFactory
import app.settings2.DebugSettings
import app.navbar.RouterHolder
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import requestparams.RequestParamsDataSource
import network.ServiceGenerator
import services.GetServiceUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.galtalin.aggregator.popular.dashboard.impl.presentation.PopularAggregatorScreen
import org.galtalin.aggregator.popular.dashboard.impl.presentation.delegates.PopularAggregatorDelegate
import coroutines.CoroutineDispatchers
import snackbar.SnackbarManager
import populardashboard.PopularDashboardFeature
import populardashboard.PopularNavigationFeature
import popularfeatures.PopularFilterFeature
import popularfeatures.PopularGamesFeature
import popularfeatures.PopularScreenFactory

/**
 * The casino popular tab's graph, kept by hand as Dagger would generate it: its fragment comes
 * from [PopularAggregatorFragmentFactory], its screen shows that fragment on the app's router; the
 * page's own inputs come with its fragment graph ([DaggerPopularAggregatorFragmentComponent]).
 */
object DaggerPopularAggregatorComponent {
    /**
     * Always returns the same Factory object.
     */
    fun factory(): PopularAggregatorComponent.Factory = Factory

    private object Factory : PopularAggregatorComponent.Factory {
        /**
         * Each call returns a new Component with its own fragment factory, so screens built from
         * different components never share one.
         */
        override fun create(
            changeBalanceFeature: ChangeBalanceFeature,
            balanceFeature: BalanceFeature,
            aggregatorCoreFeature: AggregatorCoreFeature,
            actionDialogManager: ActionDialogManager,
            popularAggregatorDelegate: PopularAggregatorDelegate,
            testRepository: DebugSettings,
            rootRouterHolder: RouterHolder,
            errorHandler: ErrorHandler,
            coroutineDispatchers: CoroutineDispatchers,
            serviceGenerator: ServiceGenerator,
            iNetworkConnectionUtil: ConnectivityExtension,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            userInteractor: UserInteractor,
            requestParamsDataSource: RequestParamsDataSource,
            tokenRefresher: TokenRefresher,
            countryInfoRepository: CountryInfoRepository,
            getServiceUseCase: GetServiceUseCase,
            resourceManager: ResourceManager,
            profileLocalDataSource: ProfileLocalDataSource,
            promotionsNewsScreenFactory: PromotionsNewsScreenFactory,
            snackbarManager: SnackbarManager,
        ): PopularAggregatorComponent = Component()
    }

    /**
     * Implements four feature interfaces itself, so their getters can return the component without
     * building separate objects.
     */
    private class Component : PopularAggregatorComponent, PopularDashboardFeature, PopularNavigationFeature,
        PopularFilterFeature, PopularGamesFeature {
        /**
         * Created with the component and kept for its lifetime; it is the one object behind both
         * the banner feature and every popular screen this component builds.
         */
        private val fragmentFactory = PopularAggregatorFragmentFactory()

        override fun getPopularDashboardFeature(): PopularDashboardFeature = this

        override fun getPopularBannerFeature() = fragmentFactory

        override fun getPopularFilterFeature(): PopularFilterFeature = this

        override fun getPopularGamesFeature(): PopularGamesFeature = this

        override fun getPopularNavigationFeature(): PopularNavigationFeature = this

        /**
         * Returns a new PopularScreenFactory on each call, and its lambda builds a screen per
         * request. For example, isVirtual true gives PopularAggregatorScreen(true,
         * fragmentFactory); either way the screen gets the shared fragment factory.
         */
        override fun getPopularScreenFactory() = PopularScreenFactory { isVirtual -> PopularAggregatorScreen(isVirtual, fragmentFactory) }
    }
}
