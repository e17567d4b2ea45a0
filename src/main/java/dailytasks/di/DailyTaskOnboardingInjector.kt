/*
 * Declares the injector that fills the onboarding bottom sheet's dependencies, and the factory
 * that builds it. All eleven inputs arrive as factory arguments rather than from another graph, so
 * the sheet can depend only on what the holder passes in.
 */
package dailytasks.di

import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutinesLib
import datasource.DailyTasksLocalDataSource as DailyTaskLocalDataSource
import network.ServiceGenerator
import org.melvorix.analytics.domain.scope.DailyTasksAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import org.galtalin.aggregator.daily_tasks.impl.presentation.DailyTaskOnboardingBottomSheetDialog
import preferences.PublicPreferencesWrapper
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import snackbar.SnackbarManager

interface DailyTaskOnboardingInjector {
    fun injectOnboardingDialog(
        fragment: DailyTaskOnboardingBottomSheetDialog
    )

    /**
     * The holder fills these parameters by position, so adding, removing or reordering one here
     * must be matched in DailyTaskOnboardingInjectorHolder.createOnboardingInjector.
     */
    interface DailyTaskOnboardingInjectorFactory {
        fun createOnboardingInjector(
            coroutinesLib: CoroutinesLib,
            requestParamsDataSource: RequestParamsDataSource,
            errorHandler: ErrorHandler,
            resourceManager: ResourceManager,
            publicPreferencesWrapper: PublicPreferencesWrapper,
            serviceGenerator: ServiceGenerator,
            tokenRefresher: TokenRefresher,
            dailyTaskLocalDataSource: DailyTaskLocalDataSource,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            snackbarManager: SnackbarManager,
            dailyTasksAnalytics: DailyTasksAnalytics
        ): DailyTaskOnboardingInjector
    }
}
