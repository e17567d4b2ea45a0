/*
 * Declares the component that AggregatorComponentImpl builds and delegates to, along with the
 * factory that creates it. It extends AggregatorCoreFeature, the same interface
 * AggregatorComponentImpl implements, which lets the impl forward each override one-to-one. Its
 * factory takes screen-side inputs such as screen providers, a connection observer, a profile
 * interactor and a last-action use case. It takes no country, theme or tournament repositories.
 */
package aggregator.component

import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.profile.ProfileInteractor
import com.melvorix.onexuser.domain.user.UserInteractor
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.internet.ConnectionObserver
import org.galtalin.aggregator.impl.core.data.datasources.AggregatorLocalDataSource
import app.settings2.DebugSettings
import appanalytics.AnalyticsService
import router.AppScreensProvider
import coroutines.CoroutinesLib
import balance.BalanceFeature
import network.ServiceGenerator
import favoritesdata.FavoritesLocalDataSource
import resources.ResourceManager
import requestparams.RequestParamsDataSource
import appconfig.GetServiceUseCase
import datasources.ProfileLocalDataSource
import promotions.PromotionsNewsScreenFactory
import banners.BannerPlacement
import geo.GetCurrentCountryIdUseCase
import aggregatorcore.AggregatorCoreFeature
import aggregator.AggregatorScreenProvider
import lastactions.AddAggregatorLastActionUseCase

interface AggregatorScreensComponent : AggregatorCoreFeature {

    /**
     * AggregatorComponentImpl obtains this factory through
     * AggregatorScreensComponentProvider.factory() and calls create on it during construction.
     */
    interface ComponentFactory {

        /**
         * AggregatorComponentImpl calls this with positional arguments, so reordering these 24
         * parameters means reordering that call as well. Because every parameter has a distinct
         * type, a wrong order fails to compile rather than mixing up dependencies. The trailing
         * comma lets a new parameter be appended with a one-line change.
         */
        fun create(
            coroutinesLib: CoroutinesLib,
            balanceFeature: BalanceFeature,
            serviceGenerator: ServiceGenerator,
            networkConnectionUtil: ConnectivityExtension,
            rootRouterHolder: AnalyticsService,
            tokenRefresher: TokenRefresher,
            aggregatorFavoriteLocalDataSource: FavoritesLocalDataSource,
            resourceManager: ResourceManager,
            aggregatorLocalDataSource: AggregatorLocalDataSource,
            requestParamsDataSource: RequestParamsDataSource,
            userInteractor: UserInteractor,
            getServiceUseCase: GetServiceUseCase,
            testRepository: DebugSettings,
            profileLocalDataSource: ProfileLocalDataSource,
            aggregatorScreenProvider: AggregatorScreenProvider,
            promotionsNewsScreenFactory: PromotionsNewsScreenFactory,
            addAggregatorLastActionUseCase: AddAggregatorLastActionUseCase,
            connectionObserver: ConnectionObserver,
            appScreensProvider: AppScreensProvider,
            aggregatorCategoriesLocalDataSource: categories.AggregatorCategoriesLocalDataSource,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            profileInteractor: ProfileInteractor,
            getAggregatorBannerListByCategoryScenario: BannerPlacement,
            getCurrentCountryIdUseCase: GetCurrentCountryIdUseCase,
        ): AggregatorScreensComponent
    }
}
