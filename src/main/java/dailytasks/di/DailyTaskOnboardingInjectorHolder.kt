/*
 * Stores the eleven services the onboarding dialog needs and turns them into an onboarding
 * injector when asked. A caller gets an injector from createOnboardingInjector and passes the
 * bottom sheet to injectOnboardingDialog on it. The holder keeps no injector itself, so its only
 * state is the constructor arguments.
 */
package dailytasks.di

import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutinesLib
import core.FeatureApi
import datasource.DailyTasksLocalDataSource as DailyTaskLocalDataSource
import network.ServiceGenerator
import org.melvorix.analytics.domain.scope.DailyTasksAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import preferences.PublicPreferencesWrapper
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import snackbar.SnackbarManager

class DailyTaskOnboardingInjectorHolder(
    private val coroutinesLib: CoroutinesLib,
    private val dailyTasksAnalytics: DailyTasksAnalytics,
    private val requestParamsDataSource: RequestParamsDataSource,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val publicPreferencesWrapper: PublicPreferencesWrapper,
    private val serviceGenerator: ServiceGenerator,
    private val tokenRefresher: TokenRefresher,
    private val dailyTaskLocalDataSource: DailyTaskLocalDataSource,
    private val getRemoteConfigUseCase: GetRemoteConfigUseCase,
    private val snackbarManager: SnackbarManager,
) : FeatureApi {
    /**
     * Builds a new Dagger component on every call and caches nothing, so two calls give two
     * separate injectors. Arguments follow the factory's parameter order, not this constructor's:
     * dailyTasksAnalytics is second in the constructor but last here, and swapping two arguments
     * of the same type would still compile.
     */
    fun createOnboardingInjector(): DailyTaskOnboardingInjector =
        DaggerDailyTaskOnboardingInjector
            .factory()
            .createOnboardingInjector(
                coroutinesLib,
                requestParamsDataSource,
                errorHandler,
                resourceManager,
                publicPreferencesWrapper,
                serviceGenerator,
                tokenRefresher,
                dailyTaskLocalDataSource,
                getRemoteConfigUseCase,
                snackbarManager,
                dailyTasksAnalytics
            )
}
