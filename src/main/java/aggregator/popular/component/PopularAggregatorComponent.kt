/*
 * Declares the contract for the popular aggregator's dependency graph. The component exposes
 * whatever AggregatorPopularFeature requires, and its nested Factory builds one from every outside
 * dependency in a single create call. PopularAggregatorComponentImpl implements this same
 * interface and forwards each accessor to an inner instance, so callers can hold either one
 * without knowing which they have.
 */
package aggregator.popular.component

import popularaggregatorapi.AggregatorPopularFeature
import resources.ResourceManager
import aggregatorcore.AggregatorCoreFeature
import dialogs.ActionDialogManager
import balance.BalanceFeature
import balance.ChangeBalanceFeature
import countries.CountryInfoRepository
import datasources.ProfileLocalDataSource
import promotions.PromotionsNewsScreenFactory
import app.settings2.DebugSettings
import com.melvorix.onexcore.utils.ext.ConnectivityExtension
import com.melvorix.onexuser.domain.managers.TokenRefresher
import com.melvorix.onexuser.domain.user.UserInteractor
import requestparams.RequestParamsDataSource
import network.ServiceGenerator
import services.GetServiceUseCase
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.galtalin.aggregator.popular.dashboard.impl.presentation.delegates.PopularAggregatorDelegate
import coroutines.CoroutineDispatchers
import app.navbar.RouterHolder as AnalyticsService
import snackbar.SnackbarManager

/**
 * Adds no members of its own, so every accessor is inherited from AggregatorPopularFeature; a new
 * accessor declared there must also be forwarded in PopularAggregatorComponentImpl.
 */
interface PopularAggregatorComponent : AggregatorPopularFeature {

    interface Factory {
        /**
         * All twenty-one arguments are required and none has a default, so each caller must supply
         * every dependency. The router holder arrives under the import alias AnalyticsService,
         * which names RouterHolder.
         */
        fun create(
            changeBalanceFeature: ChangeBalanceFeature,
            balanceFeature: BalanceFeature,
            aggregatorCoreFeature: AggregatorCoreFeature,
            actionDialogManager: ActionDialogManager,
            popularAggregatorDelegate: PopularAggregatorDelegate,
            testRepository: DebugSettings,
            rootRouterHolder: AnalyticsService,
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
        ): PopularAggregatorComponent
    }
}
