/*
 * Factory.createOnboardingInjector keeps only the preferences wrapper and the local tasks data
 * source in an Injector. injectOnboardingDialog then sets the sheet's two use cases from them, so
 * the sheet must be injected before it touches either field.
 */
package dailytasks.di

import com.melvorix.onexuser.domain.managers.TokenRefresher
import coroutines.CoroutinesLib
import datasource.DailyTasksLocalDataSource
import network.ServiceGenerator
import org.galtalin.aggregator.daily_tasks.impl.presentation.DailyTaskOnboardingBottomSheetDialog
import org.melvorix.analytics.domain.scope.DailyTasksAnalytics
import org.melvorix.remoteconfig.domain.usecases.GetRemoteConfigUseCase
import org.melvorix.ui_common.utils.ErrorHandler
import preferences.PublicPreferencesWrapper
import requestparams.RequestParamsDataSource
import resources.ResourceManager
import snackbar.SnackbarManager
import taskusecases.GetAvailableTasksStreamUseCase
import usecases.SetDailyTaskDialogShownUseCase

/**
 * The onboarding sheet's graph, kept by hand as a generated component would be: the sheet reads the
 * kept tasks and notes in the preferences that it was shown. The other inputs are the graph's
 * bindings that the sheet does not use.
 */
object DaggerDailyTaskOnboardingInjector {
    /**
     * Returns the one shared Factory object. It holds no state, so each createOnboardingInjector
     * call gets a new Injector.
     */
    fun factory(): DailyTaskOnboardingInjector.DailyTaskOnboardingInjectorFactory = Factory

    private object Factory : DailyTaskOnboardingInjector.DailyTaskOnboardingInjectorFactory {
        override fun createOnboardingInjector(
            coroutinesLib: CoroutinesLib,
            requestParamsDataSource: RequestParamsDataSource,
            errorHandler: ErrorHandler,
            resourceManager: ResourceManager,
            publicPreferencesWrapper: PublicPreferencesWrapper,
            serviceGenerator: ServiceGenerator,
            tokenRefresher: TokenRefresher,
            dailyTaskLocalDataSource: DailyTasksLocalDataSource,
            getRemoteConfigUseCase: GetRemoteConfigUseCase,
            snackbarManager: SnackbarManager,
            dailyTasksAnalytics: DailyTasksAnalytics,
        ): DailyTaskOnboardingInjector = Injector(publicPreferencesWrapper, dailyTaskLocalDataSource)
    }

    /**
     * Holds just the two inputs the sheet's use cases are built from.
     */
    private class Injector(
        private val publicPreferencesWrapper: PublicPreferencesWrapper,
        private val localDataSource: DailyTasksLocalDataSource,
    ) : DailyTaskOnboardingInjector {
        override fun injectOnboardingDialog(fragment: DailyTaskOnboardingBottomSheetDialog) {
            // Each injection builds new use cases, so every dialog instance gets its own, all over
            // the data source the factory was given.
            fragment.getAvailableTasksStreamUseCase = GetAvailableTasksStreamUseCase(localDataSource)
            // The use case gets the wrapper's preferences as they are at injection time.
            fragment.setDailyTaskDialogShownUseCase = SetDailyTaskDialogShownUseCase(publicPreferencesWrapper.preferences)
        }
    }
}
